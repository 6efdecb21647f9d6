/*
 * Shows a person's images as a grid of cards, each with a w500 thumbnail and the image's vote
 * count as its caption. ListAdapter diffs submitted lists with PersonImageDiffUtils, which keys
 * rows by filePath because PersonImage has no id. A tap calls clickListener and then opens
 * FullScreenActivity with the original-size address of the same file.
 */
package com.talretix.android.movieboxapp.ui.images.personImage

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.databinding.ItemMovieBinding
import com.talretix.android.movieboxapp.ui.images.FullScreenActivity

/**
 * On each tap, clickListener runs first and the full-screen activity is launched afterwards.
 */
class PersonImageAdapter(private val clickListener: (PersonImage) -> Unit) :
    ListAdapter<PersonImage, PersonImageAdapter.ViewHolder>(PersonImageDiffUtils()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), clickListener)
    }

    class ViewHolder(val binding: ItemMovieBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val imagePoster = binding.imageMoviePoster
        private val textTitle = binding.textMovieTitle

        fun bind(personImage: PersonImage, clickListener: (PersonImage) -> Unit) {
            // The title view shows the vote count, as for movie images.
            textTitle.text = personImage.voteCount.toString()
            Glide.with(imagePoster.context)
                .load(System.getProperty("tmdb.image.url", "https://image.tmdb.org/t/p/") + "w500${personImage.filePath}")
                .placeholder(R.drawable.ic_movie_placeholder)
                .into(imagePoster)

            binding.root.setOnClickListener {
                clickListener(personImage)

                val intent = Intent(it.context, FullScreenActivity::class.java)
                intent.putExtra("originalUrl", System.getProperty("tmdb.image.url", "https://image.tmdb.org/t/p/") + "original${personImage.filePath}")
                it.context.startActivity(intent)
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val binding = ItemMovieBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return ViewHolder(binding)
            }
        }
    }

    class PersonImageDiffUtils : DiffUtil.ItemCallback<PersonImage>() {
        /**
         * Two entries with the same filePath count as one row, so a changed vote count rebinds
         * that row in place rather than moving it.
         */
        override fun areItemsTheSame(oldItem: PersonImage, newItem: PersonImage): Boolean {
            return oldItem.filePath == newItem.filePath
        }

        override fun areContentsTheSame(oldItem: PersonImage, newItem: PersonImage): Boolean {
            return oldItem == newItem
        }
    }
}
