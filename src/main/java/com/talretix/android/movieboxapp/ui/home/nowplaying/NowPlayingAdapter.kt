/*
 * Renders now-playing movies as poster-and-title cards in a RecyclerView and reports taps back to
 * the screen that owns it. submitList hands a new list to ListAdapter, which diffs it against the
 * old one off the main thread with NowPlayingDiffUtils. It then calls onCreateViewHolder and
 * onBindViewHolder only for rows that were added or changed. ViewHolder.from inflates a row, and
 * bind fills it and attaches the adapter's clickListener to the whole card.
 */
package com.talretix.android.movieboxapp.ui.home.nowplaying

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.data.model.NowPlaying
import com.talretix.android.movieboxapp.databinding.ItemMovieBinding

class NowPlayingAdapter(private val clickListener: (NowPlaying) -> Unit) :
    ListAdapter<NowPlaying, NowPlayingAdapter.ViewHolder>(NowPlayingDiffUtils()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder.from(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), clickListener)
    }

    class ViewHolder(val binding: ItemMovieBinding) : RecyclerView.ViewHolder(binding.root) {
        private val imagePoster = binding.imageMoviePoster
        private val textTitle = binding.textMovieTitle

        fun bind(nowPlaying: NowPlaying, clickListener: (NowPlaying) -> Unit) {
            textTitle.text = nowPlaying.title
            Glide.with(imagePoster.context)
                .load(System.getProperty("tmdb.image.url", "https://image.tmdb.org/t/p/") + "w200" + nowPlaying.posterPath)
                .placeholder(R.drawable.ic_movie_placeholder)
                .into(imagePoster)
            binding.root.setOnClickListener {
                clickListener(nowPlaying)
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemMovieBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    class NowPlayingDiffUtils : DiffUtil.ItemCallback<NowPlaying>() {
        /**
         * Rows are matched by id, and areContentsTheSame uses equals, so a changed field rebinds
         * that row in place.
         */
        override fun areItemsTheSame(oldItem: NowPlaying, newItem: NowPlaying) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: NowPlaying, newItem: NowPlaying) =
            oldItem == newItem
    }
}
