/*
 * Shows CrewTv items in a RecyclerView using ItemMovieBinding rows. ListAdapter diffs each
 * submitted list with CrewTvDiffUtils and creates holders through ViewHolder.from. Each bind sets
 * the name, loads the profile image with Glide and sends taps on the row to the callback passed to
 * the constructor.
 */
package com.talretix.android.movieboxapp.ui.crew.serie

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.databinding.ItemMovieBinding

class CrewTvAdapter(private val clickListener: (CrewTv) -> Unit) :
    ListAdapter<CrewTv, CrewTvAdapter.ViewHolder>(CrewTvDiffUtils()) {

    /**
     * Rows are matched by id, and their contents are compared with data class equality over id,
     * profilePath and name, so a changed name on the same id rebinds only that row.
     */
    class CrewTvDiffUtils: DiffUtil.ItemCallback<CrewTv>() {
        override fun areItemsTheSame(oldItem: CrewTv, newItem: CrewTv): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CrewTv, newItem: CrewTv): Boolean {
            return oldItem == newItem
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), clickListener)
    }

    class ViewHolder(val binding: ItemMovieBinding): RecyclerView.ViewHolder(binding.root){
        private val imagePoster: ImageView = binding.imageMoviePoster
        private val textTitle: TextView = binding.textMovieTitle

        fun bind(person: CrewTv, clickListener: (CrewTv) -> Unit) {
            textTitle.text = person.name
            Glide.with(imagePoster.context)
                .load(System.getProperty("tmdb.image.url", "https://image.tmdb.org/t/p/") + "w200${person.profilePath}")
                .placeholder(R.drawable.ic_movie_placeholder)
                .into(imagePoster)

            // The listener is replaced on every bind, so a recycled row reports the person it now
            // shows and not the one it showed earlier.
            binding.root.setOnClickListener {
                clickListener(person)
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // attachToParent is false because RecyclerView adds the row view itself.
                val binding = ItemMovieBinding.inflate(inflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
