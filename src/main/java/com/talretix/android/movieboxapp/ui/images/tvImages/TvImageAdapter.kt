/*
 * Shows a list of image entries as rows, each with the image loaded into the poster view and the
 * vote count as the title text. ListAdapter compares each submitted list with the previous one
 * through TvImageDiffUtils. Then onCreateViewHolder inflates a row via ViewHolder.from, and
 * onBindViewHolder binds the item at that position. Tapping a row first calls the caller's
 * listener with the item, then opens FullScreenActivity with a full-size image URL.
 */
package com.talretix.android.movieboxapp.ui.images.tvImages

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

class TvImageAdapter(
    private val clickListener: (TvImage) -> Unit,
) : ListAdapter<TvImage, TvImageAdapter.ViewHolder>(TvImageDiffUtils()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), clickListener)
    }

    class ViewHolder(val binding: ItemMovieBinding) : RecyclerView.ViewHolder(binding.root) {
        private val imagePoster = binding.imageMoviePoster
        private val textTitle = binding.textMovieTitle

        fun bind(tvImage: TvImage, clickListener: (TvImage) -> Unit) {
            textTitle.text = tvImage.voteCount.toString()
            // The URL is the base from the tmdb.image.url system property, or the built-in default
            // when that property is unset, then the w500 segment, then the file path. The
            // placeholder drawable shows until the image loads.
            Glide
                .with(imagePoster.context)
                .load(System.getProperty("tmdb.image.url", "https://image.tmdb.org/t/p/") + "w500${tvImage.filePath}")
                .placeholder(R.drawable.ic_movie_placeholder)
                .into(imagePoster)
            // The click listener runs before the activity starts. The full-screen URL uses the
            // same base but the original segment, and it is passed under the originalUrl extra.
            binding.root.setOnClickListener {
                clickListener(tvImage)
                val intent = Intent(it.context, FullScreenActivity::class.java)
                intent.putExtra("originalUrl", System.getProperty("tmdb.image.url", "https://image.tmdb.org/t/p/") + "original${tvImage.filePath}")
                it.context.startActivity(intent)
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemMovieBinding.inflate(inflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    /**
     * Rows are matched by file path alone, so two entries with equal paths count as the same item.
     * If only the vote count changes, data-class equality in areContentsTheSame reports a change
     * and that row is rebound.
     */
    class TvImageDiffUtils : DiffUtil.ItemCallback<TvImage>() {
        override fun areItemsTheSame(oldItem: TvImage, newItem: TvImage): Boolean {
            return oldItem.filePath == newItem.filePath
        }

        override fun areContentsTheSame(oldItem: TvImage, newItem: TvImage): Boolean {
            return oldItem == newItem
        }
    }
}
