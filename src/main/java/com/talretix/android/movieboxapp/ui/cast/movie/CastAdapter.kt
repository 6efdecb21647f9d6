/*
 * Shows cast members as movie tiles in a RecyclerView. As a ListAdapter it holds the current list
 * itself and diffs each new list with CastDiffUtils; rows are made by ViewHolder.from and filled
 * by bind with the person's name and profile image, and a tap hands that Cast to clickListener.
 */
package com.talretix.android.movieboxapp.ui.cast.movie

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.databinding.ItemMovieBinding

/**
 * A tapped row passes its Cast to clickListener. List updates are diffed with
 * CastDiffUtils.
 */
class CastAdapter(
        private val clickListener: (Cast) -> Unit
) : ListAdapter<Cast,
        CastAdapter.ViewHolder>(CastDiffUtils()) {

    /**
     * Every row has one view type, so viewType is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem reads from the list most recently submitted to this ListAdapter.
        holder.bind(getItem(position), clickListener)
    }

    class CastDiffUtils : DiffUtil.ItemCallback<Cast>() {
        override fun areItemsTheSame(oldItem: Cast, newItem: Cast): Boolean {
            // Rows are matched by id alone, so a changed name for the same id is an in-place
            // update.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Cast, newItem: Cast): Boolean {
            // Data-class equality compares id, profilePath and name.
            return oldItem == newItem
        }
    }

    /**
     * The binding stays public so bind can set the click listener on its root view.
     */
    class ViewHolder(val binding: ItemMovieBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Cached once per holder, so bind does not look the views up again on each recycle.
         */
        private val imagePoster = binding.imageMoviePoster
        private val textTitle = binding.textMovieTitle

        companion object {
            /**
             * ItemMovieBinding is the movie tile layout, reused here with the poster slot showing
             * the profile image.
             */
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches the row view itself.
                val binding = ItemMovieBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }

        fun bind(person: Cast, clickListener: (Cast) -> Unit) {
            textTitle.text = person.name
            // The image URL is the fixed w200 base plus profilePath, e.g. "/a.jpg" gives
            // ".../w200/a.jpg". The placeholder shows until the image loads.
            Glide.with(imagePoster.context)
                    .load(System.getProperty("tmdb.image.url", "https://image.tmdb.org/t/p/") + "w200" + person.profilePath)
                    .placeholder(R.drawable.ic_movie_placeholder)
                    .into(imagePoster)
            // The listener is set again on every bind, so a recycled row reports its current
            // person.
            binding.root.setOnClickListener { clickListener(person) }
        }

    }
}
