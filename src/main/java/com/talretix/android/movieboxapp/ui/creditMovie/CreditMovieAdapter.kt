/*
 * A ListAdapter diffs each list passed to submitList against the old one with
 * CreditMovieDiffUtils. onCreateViewHolder inflates a row through ViewHolder.from, and
 * onBindViewHolder hands the item and the click callback to ViewHolder.bind. Each bind sets the
 * title, starts a Glide poster load and replaces the row's click listener.
 */
package com.talretix.android.movieboxapp.ui.creditMovie

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.databinding.ItemMovieBinding

/**
 * Shows CreditMovie items in ItemMovieBinding rows. clickListener receives the tapped item.
 */
class CreditMovieAdapter(private val clickListener: (creditMovie: CreditMovie) -> Unit) :
    ListAdapter<CreditMovie, CreditMovieAdapter.ViewHolder>(CreditMovieDiffUtils()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem reads from the list the ListAdapter currently holds, so position refers to the
        // latest submitted list.
        holder.bind(getItem(position), clickListener)
    }

    class ViewHolder(val binding: ItemMovieBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Child views are looked up once per holder and reused on every bind.
         */
        private val imagePoster = binding.imageMoviePoster
        private val textTitle = binding.textMovieTitle

        fun bind(creditMovie: CreditMovie, clickListener: (creditMovie: CreditMovie) -> Unit) {
            textTitle.text = creditMovie.title
            // The poster URL is the tmdb.image.url system property (or its built-in default base
            // when unset), then w200, then posterPath. For example, posterPath "/a.jpg" makes the
            // URL end in w200/a.jpg. Glide shows the placeholder until the image loads. Calling
            // into again on a recycled ImageView replaces that view's earlier request.
            Glide.with(imagePoster.context)
                .load(System.getProperty("tmdb.image.url", "https://image.tmdb.org/t/p/") + "w200" + creditMovie.posterPath)
                .placeholder(R.drawable.ic_movie_placeholder)
                .into(imagePoster)
            // Set on every bind, so a recycled row always reports the item it now shows.
            binding.root.setOnClickListener { clickListener(creditMovie) }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                // attachToParent is false because RecyclerView adds the row itself; parent only
                // supplies layout params.
                val binding = ItemMovieBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ViewHolder(binding)
            }
        }
    }

    class CreditMovieDiffUtils : DiffUtil.ItemCallback<CreditMovie>() {
        override fun areItemsTheSame(oldItem: CreditMovie, newItem: CreditMovie): Boolean {
            // A matching id makes two entries the same row, so DiffUtil can move or update it
            // instead of removing and re-adding it.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CreditMovie, newItem: CreditMovie): Boolean {
            // Compared with equals; when this returns false, the row with the same id is rebound
            // in place.
            return oldItem == newItem
        }
    }
}
