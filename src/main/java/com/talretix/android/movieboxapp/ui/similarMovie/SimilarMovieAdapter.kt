/*
 * Renders similar movies as poster-and-title rows. As a ListAdapter it diffs each submitted list
 * against the previous one with SimilarMovieDiffUtils, and it passes the tapped row's SimilarMovie
 * to the callback given at construction.
 */
package com.talretix.android.movieboxapp.ui.similarMovie

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.databinding.ItemMovieBinding

class SimilarMovieAdapter(private  val clickListener: (SimilarMovie) -> Unit)
    : ListAdapter<SimilarMovie, SimilarMovieAdapter.ViewHolder>(SimilarMovieDiffUtils()){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    /**
     * getItem reads from the list most recently committed by submitList.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), clickListener)
    }

    /**
     * Rows are matched by movie id; a change in id, poster path or title counts as changed
     * content.
     */
    class SimilarMovieDiffUtils : DiffUtil.ItemCallback<SimilarMovie>(){
        override fun areItemsTheSame(oldItem: SimilarMovie, newItem: SimilarMovie): Boolean {
            // The same id means the same row, so a changed title rebinds that row in place rather
            // than replacing it.
            return  oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: SimilarMovie, newItem: SimilarMovie): Boolean {
            return  oldItem == newItem

        }
    }
    /**
     * Holds the poster and title views, found once per holder.
     */
    class ViewHolder(val binding: ItemMovieBinding) : RecyclerView.ViewHolder(binding.root){
    private val imagePoster = binding.imageMoviePoster
    private val textTitle = binding.textMovieTitle


        companion object{
            fun from(parent:ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches the row itself.
                val binding = ItemMovieBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
        /**
         * Runs again each time a view is recycled, so the click handler is replaced and always
         * reports the movie now bound.
         */
        fun bind(similarMovie: SimilarMovie, clickListener: (SimilarMovie) -> Unit ){
         // The title may be null, which leaves the TextView empty. The poster base comes from the
         // tmdb.image.url system property when set, else from the default, so posterPath "/m.jpg"
         // loads base + "w200/m.jpg".
         textTitle.text = similarMovie.title
            // The poster URL is the fixed w200 image base followed by posterPath; the placeholder
            // shows until the image loads.
            Glide.with(imagePoster.context)
                .load(System.getProperty("tmdb.image.url", "https://image.tmdb.org/t/p/") + "w200" + similarMovie.posterPath)
                .placeholder(R.drawable.ic_movie_placeholder)
                .into(imagePoster)
            binding.root.setOnClickListener {
                clickListener(similarMovie)
            }
        }

    }


}
