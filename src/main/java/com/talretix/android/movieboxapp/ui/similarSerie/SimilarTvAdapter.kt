/*
 * Shows SimilarTv items in a RecyclerView, each row using the movie item layout with a title and a
 * Glide poster. ListAdapter diffs each submitted list through SimilarTvDiffUtils. ViewHolder.from
 * inflates a row, and bind fills it and passes row taps to the adapter's click listener.
 */
package com.talretix.android.movieboxapp.ui.similarSerie

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.databinding.ItemMovieBinding

class SimilarTvAdapter(private  val clickListener: (SimilarTv) -> Unit)
    : ListAdapter<SimilarTv, SimilarTvAdapter.ViewHolder>(SimilarTvDiffUtils()){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), clickListener)
    }

    class SimilarTvDiffUtils : DiffUtil.ItemCallback<SimilarTv>(){
        /**
         * Rows count as the same item when ids match. Contents use data class equality over id,
         * poster path and name, so a changed name or poster rebinds the row.
         */
        override fun areItemsTheSame(oldItem: SimilarTv, newItem: SimilarTv): Boolean {
            return  oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: SimilarTv, newItem: SimilarTv): Boolean {
            return  oldItem == newItem

        }
    }
    class ViewHolder(val binding: ItemMovieBinding) : RecyclerView.ViewHolder(binding.root){
    private val imagePoster = binding.imageMoviePoster
    private val textTitle = binding.textMovieTitle


        companion object{
            fun from(parent:ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemMovieBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
        fun bind(similarTv: SimilarTv, clickListener: (SimilarTv) -> Unit ){
         textTitle.text = similarTv.name
            // The URL is the base from the tmdb.image.url system property or its default, then the
            // size segment w200, then the poster path. The placeholder shows until the image
            // loads.
            Glide.with(imagePoster.context)
                .load(System.getProperty("tmdb.image.url", "https://image.tmdb.org/t/p/") + "w200" + similarTv.posterPath)
                .placeholder(R.drawable.ic_movie_placeholder)
                .into(imagePoster)
            binding.root.setOnClickListener {
                clickListener(similarTv)
            }
        }

    }


}
