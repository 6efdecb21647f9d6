/*
 * Binds TV show search hits into ItemSearchBinding cards for a RecyclerView. Submitted lists are
 * diffed off the main thread by MediaTVSearchDiffUtils, so unchanged shows keep their rows and
 * only new or altered ones are bound. ViewHolder.from creates each holder; bind resets the name,
 * overview, poster and click listener each time a holder is reused.
 */
package com.talretix.android.movieboxapp.ui.home.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.data.model.MediaTVSearch
import com.talretix.android.movieboxapp.databinding.ItemSearchBinding

/**
 * Shows found TV shows as search cards (poster, name and overview). A click passes the bound item to the
 * callback.
 */
class SearchTVAdapter(private val onItemClick: (MediaTVSearch) -> Unit) :
    ListAdapter<MediaTVSearch, SearchTVAdapter.ViewHolder>(MediaTVSearchDiffUtils()) {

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
            item: MediaTVSearch,
            onItemClick: (MediaTVSearch) -> Unit
        ) {
            // Shows carry name rather than title, so the title view shows name.
            textTitle.text = item.name
            textOverview.text = item.overview

            Glide.with(imagePoster.context)
                .load(System.getProperty("tmdb.image.url", "https://image.tmdb.org/t/p/") + "w200" + item.posterPath)
                .placeholder(R.drawable.ic_movie_placeholder)
                .into(imagePoster)

            // Reassigned on every bind so a reused card reports the show now bound, not an earlier
            // one.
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
    class MediaTVSearchDiffUtils : DiffUtil.ItemCallback<MediaTVSearch>() {
        override fun areItemsTheSame(oldItem: MediaTVSearch, newItem: MediaTVSearch) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: MediaTVSearch, newItem: MediaTVSearch) =
            oldItem == newItem
    }
}
