/*
 * Shows TV credits in a RecyclerView, with each credit drawn in the movie-item layout showing its
 * title and poster. The ListAdapter diffs submitted lists through CreditTvDiffUtils, which matches
 * rows by id and redraws a row only when its data-class fields differ. Each bound row forwards
 * taps to the click listener given to the adapter at construction.
 */
package com.talretix.android.movieboxapp.ui.creditTv

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.databinding.ItemMovieBinding

class CreditTvAdapter(private val clickListener: (creditTv: CreditTv) -> Unit) :
    ListAdapter<CreditTv, CreditTvAdapter.ViewHolder>(CreditTvDiffUtils()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), clickListener)
    }

    class ViewHolder(val binding: ItemMovieBinding) : RecyclerView.ViewHolder(binding.root) {

        private val imagePoster = binding.imageMoviePoster
        private val textTitle = binding.textMovieTitle

        fun bind(creditTv: CreditTv, clickListener: (creditTv: CreditTv) -> Unit) {
            textTitle.text = creditTv.name
            // The poster URL joins a base taken from the tmdb.image.url system property (or the
            // default), the w200 size and posterPath. A null posterPath is appended as the text
            // null, and the placeholder shows while the image loads.
            Glide.with(imagePoster.context)
                .load(System.getProperty("tmdb.image.url", "https://image.tmdb.org/t/p/") + "w200" + creditTv.posterPath)
                .placeholder(R.drawable.ic_movie_placeholder)
                .into(imagePoster)
            // The listener is replaced on every bind, so a recycled row reports the credit it
            // currently shows.
            binding.root.setOnClickListener { clickListener(creditTv) }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val binding = ItemMovieBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ViewHolder(binding)
            }
        }
    }

    class CreditTvDiffUtils : DiffUtil.ItemCallback<CreditTv>() {
        override fun areItemsTheSame(oldItem: CreditTv, newItem: CreditTv): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CreditTv, newItem: CreditTv): Boolean {
            return oldItem == newItem
        }
    }
}
