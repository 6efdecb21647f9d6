/*
 * Shows popular movies in a RecyclerView, one inflated row per item with its title and poster, and
 * hands the tapped movie to the callback given at construction. Callers submit whole lists, and
 * the nested DiffUtil callback decides which rows move, appear or are redrawn. Each bind installs
 * a fresh click listener, so a recycled row always reports the movie it currently displays.
 */
package com.talretix.android.movieboxapp.ui.home.home.movies

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.data.model.PopularMovie
import com.talretix.android.movieboxapp.databinding.ItemMovieHorizontalBinding

class PopularMoviesAdapter(private val clickListener: (PopularMovie) -> Unit) :
    ListAdapter<PopularMovie, PopularMoviesAdapter.ViewHolder>(PopularMovieDiffUtils()) {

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
        private val imagePoster = binding.imageMoviePoster
        private val textTitle = binding.textMovieTitle

        fun bind(
            popularMovie: PopularMovie,
            clickListener: (PopularMovie) -> Unit
        ) {
            textTitle.text = popularMovie.title

            Glide.with(imagePoster.context)
                .load(System.getProperty("tmdb.image.url", "https://image.tmdb.org/t/p/") + "w200" + popularMovie.posterPath)
                .placeholder(R.drawable.ic_movie_placeholder)
                .into(imagePoster)

            binding.root.setOnClickListener {
                clickListener(popularMovie)
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // Passing parent supplies layout params, while attachToRoot false leaves attaching
                // to the RecyclerView.
                val binding = ItemMovieHorizontalBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    class PopularMovieDiffUtils : DiffUtil.ItemCallback<PopularMovie>() {
        /**
         * Rows count as the same movie by id alone, so a changed title keeps the row and only
         * triggers a redraw.
         */
        override fun areItemsTheSame(oldItem: PopularMovie, newItem: PopularMovie) =
            oldItem.id == newItem.id

        /**
         * Data class equality compares every constructor property, so any changed field rebinds
         * the row.
         */
        override fun areContentsTheSame(oldItem: PopularMovie, newItem: PopularMovie) =
            oldItem == newItem
    }
}
