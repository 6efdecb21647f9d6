/*
 * Binds season numbers to rows. Each row formats its number through R.string.season_number, loads
 * the series poster given to the constructor, and reports the number to clickListener when tapped.
 * SeasonDiffUtils compares the numbers themselves.
 */
package com.talretix.android.movieboxapp.ui.serieInfo

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.databinding.SeasonItemBinding

/**
 * Rows are season numbers; each shows the series poster.
 */
class SeasonAdapter(private val posterPath: String?, private val clickListener: (Int) -> Unit) :
    ListAdapter<Int, SeasonAdapter.ViewHolder>(SeasonDiffUtils()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every row gets the same posterPath, so showing a different poster needs a new adapter.
        holder.bind(getItem(position), posterPath, clickListener)
    }

    class SeasonDiffUtils : DiffUtil.ItemCallback<Int>() {
        override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
            // The number is both the row's identity and its content, so a changed number means one
            // row removed and another added, never an update in place.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean {
            return oldItem == newItem
        }
    }

    class ViewHolder(val binding: SeasonItemBinding) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = SeasonItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }

        fun bind(seasonNumber: Int, posterPath: String?, clickListener: (Int) -> Unit) {
            binding.seasonNumber.text =
                binding.root.context.getString(R.string.season_number, seasonNumber)
            // With posterPath "/p.jpg" every row loads the image base followed by "w200/p.jpg".
            Glide.with(binding.imageViewItem.context)
                .load(System.getProperty("tmdb.image.url", "https://image.tmdb.org/t/p/") + "w200$posterPath")
                .placeholder(R.drawable.ic_movie_placeholder)
                .into(binding.imageViewItem)
            // The whole row is clickable, unlike episode rows, where only the play button reacts.
            binding.root.setOnClickListener {
                clickListener(seasonNumber)
            }
        }
    }
}
