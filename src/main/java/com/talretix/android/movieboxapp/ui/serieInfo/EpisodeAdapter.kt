/*
 * Binds Episode rows for one season's episode list. submitList feeds ListAdapter, and
 * EpisodeDiffUtils matches rows by id. Each ViewHolder shows the episode number and name, loads
 * the still image, and reports its episode when play is tapped.
 */
package com.talretix.android.movieboxapp.ui.serieInfo

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.databinding.ItemEpisodeBinding

/**
 * Episodes of one season; the play button reports its episode.
 */
class EpisodeAdapter(private val playListener: (Episode) -> Unit) :
    ListAdapter<Episode, EpisodeAdapter.ViewHolder>(EpisodeDiffUtils()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), playListener)
    }

    class EpisodeDiffUtils : DiffUtil.ItemCallback<Episode>() {
        override fun areItemsTheSame(oldItem: Episode, newItem: Episode): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Episode, newItem: Episode): Boolean {
            // Episode is a data class, so this compares id, episode number, name and still path
            // together.
            return oldItem == newItem
        }
    }

    class ViewHolder(val binding: ItemEpisodeBinding) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemEpisodeBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }

        fun bind(episode: Episode, playListener: (Episode) -> Unit) {
            // For episode 3 with no name the format receives 3 and an empty string, so a null name
            // never appears as text.
            binding.textMovieTitle.text = binding.root.context.getString(
                R.string.episode_title, episode.episodeNumber, episode.name ?: ""
            )
            // The still path follows the w200 size segment, so "/s.jpg" loads the image base
            // followed by "w200/s.jpg"; the placeholder shows until the image loads.
            Glide.with(binding.imageMoviePoster.context)
                .load(System.getProperty("tmdb.image.url", "https://image.tmdb.org/t/p/") + "w200${episode.stillPath}")
                .placeholder(R.drawable.ic_movie_placeholder)
                .into(binding.imageMoviePoster)
            // Only the play button reports the episode; a tap elsewhere on the row does nothing
            // here.
            binding.play.setOnClickListener {
                playListener(episode)
            }
        }
    }
}
