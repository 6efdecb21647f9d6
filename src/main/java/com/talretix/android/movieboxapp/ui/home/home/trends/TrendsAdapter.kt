/*
 * Drives a RecyclerView of trending items that may be movies or series. submitList gives the
 * ListAdapter the new list, and TrendDiffUtils matches rows. onCreateViewHolder inflates a
 * horizontal card through ViewHolder.from. onBindViewHolder passes the item and callback to
 * ViewHolder.bind, which sets the label, the Glide poster and the click listener.
 */
package com.talretix.android.movieboxapp.ui.home.home.trends

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.data.model.Trend
import com.talretix.android.movieboxapp.databinding.ItemMovieHorizontalBinding

/**
 * Shows trending movies and series as poster cards; a click passes the bound trend to the callback.
 */
class TrendsAdapter(private val clickListener: (Trend) -> Unit) :
    ListAdapter<Trend, TrendsAdapter.ViewHolder>(TrendDiffUtils()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ViewHolder.from(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, clickListener)
    }

    class ViewHolder(val binding: ItemMovieHorizontalBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Looked up once per holder and reused on every bind.
         */
        private val imagePoster = binding.imageMoviePoster
        private val textTitle = binding.textMovieTitle

        fun bind(
            trend: Trend,
            clickListener: (Trend) -> Unit
        ) {
            // A movie has a title, a series a name.
            textTitle.text = trend.title ?: trend.name

            // The poster URL is the tmdb.image.url system property (or its default base when
            // unset), then w200, then posterPath. Glide shows the placeholder until the image
            // loads and replaces any older request on this recycled ImageView.
            Glide.with(imagePoster.context)
                .load(System.getProperty("tmdb.image.url", "https://image.tmdb.org/t/p/") + "w200" + trend.posterPath)
                .placeholder(R.drawable.ic_movie_placeholder)
                .into(imagePoster)

            // Set on every bind, so a reused card reports the trend it now shows.
            binding.root.setOnClickListener {
                clickListener(trend)
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToParent is false because RecyclerView adds the card itself; parent only
                // gives layout params.
                val binding = ItemMovieHorizontalBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    /**
     * A movie and a series may share an id, so rows match by id and media type.
     */
    class TrendDiffUtils : DiffUtil.ItemCallback<Trend>() {
        /**
         * For example, a movie and a series that both have id 10 stay two separate rows. An entry
         * with the same id and mediaType in the old and new lists counts as one row.
         */
        override fun areItemsTheSame(oldItem: Trend, newItem: Trend) =
            oldItem.id == newItem.id && oldItem.mediaType == newItem.mediaType

        /**
         * Compared with equals once id and mediaType match; a false result rebinds that row.
         */
        override fun areContentsTheSame(oldItem: Trend, newItem: Trend) =
            oldItem == newItem
    }
}
