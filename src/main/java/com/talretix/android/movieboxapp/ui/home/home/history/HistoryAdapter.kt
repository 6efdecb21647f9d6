/*
 * Shows watch-history entries in a RecyclerView, one row per History item, with poster, title and
 * a season/episode label for TV entries. ListAdapter diffs each submitted list with
 * HistoryDiffUtil, creates rows through ViewHolder.from and binds them in onBindViewHolder,
 * handing each row the adapter's clickListener. Tapping a row runs that listener and then opens
 * StreamActivity, while tapping the play icon opens StreamActivity without running the listener.
 */
package com.talretix.android.movieboxapp.ui.home.home.history

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.databinding.ItemHistorylBinding
import com.talretix.android.movieboxapp.ui.stream.StreamActivity
import com.talretix.android.movieboxapp.ui.watchHistoryDB.History

/**
 * clickListener comes from the owner and runs before a row tap starts StreamActivity.
 */
class HistoryAdapter(private val clickListener: ((History) -> Unit)) : ListAdapter<History, HistoryAdapter.ViewHolder>(HistoryDiffUtil()) {
    companion object {
        val TAG: String? = HistoryAdapter::class.simpleName
    }

    /**
     * A recycled holder is rebound to a different History, so bind resets every view and listener
     * on each call.
     */
    class ViewHolder(val binding: ItemHistorylBinding) : RecyclerView.ViewHolder(binding.root) {

        private val imagePoster = binding.imageMoviePoster
        private val imagePlay = binding.play
        private val textTitle = binding.textMovieTitle
        private val textEpSe = binding.textTv

        fun bind(history: History, clickListener: ((History) -> Unit)) {
            textTitle.text = history.name
            // Only the exact type "tv" counts as a series, and any other value is handled as a
            // movie. For example, seasonId 2 and episodeId 5 give "S2E5".
            if (history.type.equals("tv")){
                textEpSe.text = "S"+history.seasonId + "E" + history.episodeId
            } else{
                // The label is cleared so a recycled row does not keep a previous episode's text.
                textEpSe.text = ""
            }


            // The poster URL is the base from the system property tmdb.image.url (or the built-in
            // default), then "w500", then posterPath. The placeholder shows while the image loads.
            Glide.with(imagePoster.context).load(System.getProperty("tmdb.image.url", "https://image.tmdb.org/t/p/") + "w500" + history.posterPath)
                    .placeholder(R.drawable.ic_movie_placeholder)
                    .into(imagePoster)



            // On each tap the listener runs first and the activity starts after it.
            binding.root.setOnClickListener {

                clickListener.invoke(history)

                if (history.type.equals("tv")){
                    // These extra keys are what StreamActivity receives, and TV entries also carry
                    // season and episode.
                    val intent = Intent(imagePoster.context, StreamActivity::class.java)
                intent.putExtra("tmdb_id",history.tmdbId )
                intent.putExtra("type", "tv")
                intent.putExtra("poster", history.posterPath)
                intent.putExtra("season", history.seasonId)
                intent.putExtra("name", history.name)
                intent.putExtra("episode", history.episodeId)
                imagePoster.context.startActivity(intent)
                }
                else{
                    // Movie intents leave out season and episode, so no values are sent under
                    // those keys.
                    val intent = Intent(imagePoster.context, StreamActivity::class.java)
                intent.putExtra("tmdb_id",history.tmdbId )
                intent.putExtra("type", "movie")
                intent.putExtra("poster", history.posterPath)
                intent.putExtra("name", history.name)
                imagePoster.context.startActivity(intent)
                }


            }
            // The play icon repeats the row's navigation but never calls clickListener.
            binding.play.setOnClickListener {

                if (history.type.equals("tv")){
                    val intent = Intent(imagePoster.context, StreamActivity::class.java)
                    intent.putExtra("tmdb_id",history.tmdbId )
                    intent.putExtra("type", "tv")
                    intent.putExtra("poster", history.posterPath)
                    intent.putExtra("season", history.seasonId)
                    intent.putExtra("name", history.name)
                    intent.putExtra("episode", history.episodeId)
                    imagePoster.context.startActivity(intent)
                }
                else{
                    val intent = Intent(imagePoster.context, StreamActivity::class.java)
                    intent.putExtra("tmdb_id",history.tmdbId )
                    intent.putExtra("type", "movie")
                    intent.putExtra("poster", history.posterPath)
                    intent.putExtra("name", history.name)
                    imagePoster.context.startActivity(intent)
                }
            }

        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches the row view itself.
                val binding = ItemHistorylBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryAdapter.ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: HistoryAdapter.ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, clickListener)
    }

    class HistoryDiffUtil : DiffUtil.ItemCallback<History>() {

        /**
         * Rows are matched by id, so an entry whose other fields change is updated in place rather
         * than removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: History, newItem: History): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Uses History's equals, and a true result lets DiffUtil skip rebinding the row.
         */
        override fun areContentsTheSame(oldItem: History, newItem: History): Boolean {
            return oldItem == newItem
        }
    }
}
