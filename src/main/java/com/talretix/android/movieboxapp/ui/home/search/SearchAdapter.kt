/*
 * Binds movie search hits into ItemSearchBinding cards for a RecyclerView. ListAdapter diffs each
 * submitted list against the last one off the main thread using MediaSearchDiffUtils, so only new
 * or changed rows go through onBindViewHolder. A ViewHolder is made by ViewHolder.from, keeps
 * references to its three views, and is rebound as rows scroll. For that reason bind sets every
 * view and the listener each time rather than adding to them.
 */
package com.talretix.android.movieboxapp.ui.home.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.data.model.MediaSearch
import com.talretix.android.movieboxapp.databinding.ItemSearchBinding

/**
 * Shows found movies as search cards (poster, title and overview). A click passes the bound item to the
 * callback.
 */
class SearchAdapter(private val onItemClick: (MediaSearch) -> Unit) :
    ListAdapter<MediaSearch, SearchAdapter.ViewHolder>(MediaSearchDiffUtils()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ViewHolder.from(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), onItemClick)
    }

    class ViewHolder(val binding: ItemSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val imagePoster = binding.imagePoster
        private val textTitle = binding.textTitle
        private val textOverview = binding.textOverview

        fun bind(
            item: MediaSearch,
            onItemClick: (MediaSearch) -> Unit
        ) {
            textTitle.text = item.title
            textOverview.text = item.overview

            Glide.with(imagePoster.context)
                .load(System.getProperty("tmdb.image.url", "https://image.tmdb.org/t/p/") + "w200" + item.posterPath)
                .placeholder(R.drawable.ic_movie_placeholder)
                .into(imagePoster)

            // Replacing the listener on each bind keeps a recycled card from reporting the item it
            // showed before.
            binding.root.setOnClickListener {
                onItemClick(item)
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemSearchBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    /**
     * Rows match by id; a changed field redraws the row in place.
     */
    class MediaSearchDiffUtils : DiffUtil.ItemCallback<MediaSearch>() {
        override fun areItemsTheSame(oldItem: MediaSearch, newItem: MediaSearch) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: MediaSearch, newItem: MediaSearch) =
            oldItem == newItem
    }
}
