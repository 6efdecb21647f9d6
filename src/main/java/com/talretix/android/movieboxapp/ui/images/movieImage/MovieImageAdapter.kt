/*
 * Shows movie images as rows, each with a vote count and a poster loaded by Glide, and opens a
 * full-screen view on tap. Rows are inflated through ViewHolder.from and bound with the caller's
 * click callback. MovieImageDiffUtils works out row changes when a new list is submitted. Image
 * URLs join a base from the tmdb.image.url system property (or a built-in default), a size segment
 * and the item's file path.
 */
package com.talretix.android.movieboxapp.ui.images.movieImage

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

class MovieImageAdapter(private val clickListener: (MovieImage) -> Unit) :
    ListAdapter<MovieImage, MovieImageAdapter.ViewHolder>(MovieImageDiffUtils()) {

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

        fun bind(
            movieImage: MovieImage,
            clickListener: (MovieImage) -> Unit
        ) {
            // The layout's title field is reused to show the vote count.
            textTitle.text = movieImage.voteCount.toString()
            // For example, a filePath of /a.jpg loads the base followed by w500/a.jpg, with the
            // placeholder shown until it arrives.
            Glide.with(imagePoster.context)
                .load(System.getProperty("tmdb.image.url", "https://image.tmdb.org/t/p/") + "w500${movieImage.filePath}")
                .placeholder(R.drawable.ic_movie_placeholder)
                .into(imagePoster)

            // On each tap the caller's callback runs first, then FullScreenActivity starts with
            // the original-size URL in the originalUrl extra.
            binding.root.setOnClickListener {
                clickListener(movieImage)

                val intent = Intent(it.context, FullScreenActivity::class.java)
                intent.putExtra("originalUrl",System.getProperty("tmdb.image.url", "https://image.tmdb.org/t/p/") + "original${movieImage.filePath}")
                it.context.startActivity(intent)
            }
        }

        companion object {
            fun from(
                parent: ViewGroup
            ): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemMovieBinding.inflate(
                    layoutInflater, parent, false
                )

                return ViewHolder(binding)
            }
        }
    }

    class MovieImageDiffUtils : DiffUtil.ItemCallback<MovieImage>() {
        override fun areItemsTheSame(oldItem: MovieImage, newItem: MovieImage): Boolean {
            // Rows count as the same image when file paths match; a changed vote count then counts
            // as a content change and rebinds the row.
            return oldItem.filePath == newItem.filePath
        }

        override fun areContentsTheSame(oldItem: MovieImage, newItem: MovieImage): Boolean {
            return oldItem == newItem
        }
    }
}
