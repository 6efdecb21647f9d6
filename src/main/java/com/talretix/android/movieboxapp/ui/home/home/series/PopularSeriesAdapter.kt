/*
 * Backs a RecyclerView of popular series. submitList gives the ListAdapter a new list, and
 * PopularSerieDiffUtils decides which rows changed. onCreateViewHolder inflates a horizontal card
 * through ViewHolder.from, and onBindViewHolder passes the item and callback to ViewHolder.bind.
 * Each bind sets the name, starts the Glide poster load and resets the click listener.
 */
package com.talretix.android.movieboxapp.ui.home.home.series

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.data.model.PopularSerie
import com.talretix.android.movieboxapp.databinding.ItemMovieHorizontalBinding

/**
 * Shows popular series as poster cards; a click passes the bound series to the callback.
 */
class PopularSeriesAdapter(private val clickListener: (PopularSerie) -> Unit) :
    ListAdapter<PopularSerie, PopularSeriesAdapter.ViewHolder>(PopularSerieDiffUtils()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ViewHolder.from(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, clickListener)
    }

    class ViewHolder(val binding: ItemMovieHorizontalBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Views are fetched once per holder and reused across binds.
         */
        private val imagePoster = binding.imageMoviePoster
        private val textTitle = binding.textMovieTitle

        fun bind(
            popularSerie: PopularSerie,
            clickListener: (PopularSerie) -> Unit
        ) {
            textTitle.text = popularSerie.name

            // The URL is the tmdb.image.url system property (or its default base when unset) plus
            // w200 plus posterPath. For example, posterPath "/x.jpg" makes the URL end in
            // w200/x.jpg. The placeholder shows meanwhile, and a new into call on a recycled
            // ImageView replaces the earlier request.
            Glide.with(imagePoster.context)
                .load(System.getProperty("tmdb.image.url", "https://image.tmdb.org/t/p/") + "w200" + popularSerie.posterPath)
                .placeholder(R.drawable.ic_movie_placeholder)
                .into(imagePoster)

            // Replaced on each bind, so a recycled card always reports the series it is now
            // showing.
            binding.root.setOnClickListener {
                clickListener(popularSerie)
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToParent is false because RecyclerView adds the card itself; parent only
                // supplies layout params.
                val binding = ItemMovieHorizontalBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    class PopularSerieDiffUtils : DiffUtil.ItemCallback<PopularSerie>() {
        /**
         * Matching ids mark the same row, so DiffUtil can move or update it instead of removing
         * and inserting it.
         */
        override fun areItemsTheSame(oldItem: PopularSerie, newItem: PopularSerie) =
            oldItem.id == newItem.id

        /**
         * Compared with equals once ids match; a false result rebinds that row.
         */
        override fun areContentsTheSame(oldItem: PopularSerie, newItem: PopularSerie) =
            oldItem == newItem
    }
}
