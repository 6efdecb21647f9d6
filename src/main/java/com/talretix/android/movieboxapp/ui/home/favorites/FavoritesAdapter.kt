/*
 * Shows Favorite items as poster rows. submitList gives the ListAdapter a new list, which it diffs
 * with FavoriteDiffUtils. onCreateViewHolder inflates a row through ViewHolder.from, and
 * onBindViewHolder passes the item and callback to ViewHolder.bind. A tapped row passes back its
 * whole Favorite, so the caller can pick a screen from its type and mediaId.
 */
package com.talretix.android.movieboxapp.ui.home.favorites

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.data.model.Favorite
import com.talretix.android.movieboxapp.databinding.ItemMovieBinding

class FavoritesAdapter(private val clickListener: (Favorite) -> Unit) :
    ListAdapter<Favorite, FavoritesAdapter.ViewHolder>(FavoriteDiffUtils()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder.from(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), clickListener)
    }

    class ViewHolder(val binding: ItemMovieBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Looked up once per holder and reused on every bind.
         */
        private val imagePoster = binding.imageMoviePoster
        private val textTitle = binding.textMovieTitle

        fun bind(favorite: Favorite, clickListener: (Favorite) -> Unit) {
            textTitle.text = favorite.name
            // The poster URL is the tmdb.image.url system property (or its default base when
            // unset), plus w200, plus posterPath. Glide shows the placeholder until the image
            // arrives and replaces any earlier request on this recycled ImageView.
            Glide.with(imagePoster.context)
                .load(System.getProperty("tmdb.image.url", "https://image.tmdb.org/t/p/") + "w200" + favorite.posterPath)
                .placeholder(R.drawable.ic_movie_placeholder)
                .into(imagePoster)
            // Set on each bind, so a recycled row reports the favorite it currently shows.
            binding.root.setOnClickListener {
                clickListener(favorite)
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // Not attached to parent here, because RecyclerView adds the row itself; parent
                // only provides layout params.
                val binding = ItemMovieBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    /**
     * Rows match by their Firestore document id.
     */
    class FavoriteDiffUtils : DiffUtil.ItemCallback<Favorite>() {
        override fun areItemsTheSame(oldItem: Favorite, newItem: Favorite) =
            oldItem.id == newItem.id

        /**
         * Compared with equals once ids match; a false result rebinds that row in place.
         */
        override fun areContentsTheSame(oldItem: Favorite, newItem: Favorite) =
            oldItem == newItem
    }
}
