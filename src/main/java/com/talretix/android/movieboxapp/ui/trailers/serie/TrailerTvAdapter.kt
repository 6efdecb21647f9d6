/*
 * Shows series trailers in a RecyclerView. ListAdapter diffs each submitted list with
 * TrailerTvDiffUtils, and each ViewHolder inflates an item layout. The holder shows the trailer
 * name and a YouTube thumbnail built from its key. On tap it calls the supplied listener, then
 * opens YoutubePlayerActivity with that key.
 */
package com.talretix.android.movieboxapp.ui.trailers.serie

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talretix.android.movieboxapp.databinding.ItemTrailerBinding
import com.talretix.android.movieboxapp.ui.player.YoutubePlayerActivity

class TrailerTvAdapter(private val clickListener: (TrailerTv) -> Unit)
    : ListAdapter<TrailerTv, TrailerTvAdapter.ViewHolder>(TrailerTvDiffUtils()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, clickListener)
    }


    class ViewHolder(val binding: ItemTrailerBinding): RecyclerView.ViewHolder(binding.root) {

         private val imagePoster = binding.imageMoviePoster
         private val textTitle = binding.textMovieTitle


        fun bind(trailerTv: TrailerTv, clickListener: (TrailerTv) -> Unit) {
            textTitle.text = trailerTv.name

            Glide
                .with(imagePoster.context)
                .load(System.getProperty("youtube.image.url", "https://img.youtube.com/vi/") + trailerTv.key + "/hqdefault.jpg")
                .into(imagePoster)

            binding.root.setOnClickListener {
                // The listener runs first. The player activity is then started from the clicked
                // view's context, with the key under the extra video_key.
                clickListener(trailerTv)

                val intent = Intent(it.context, YoutubePlayerActivity::class.java)
                intent.putExtra("video_key", trailerTv.key)
                it.context.startActivity(intent)
            }
        }


        companion object {

            fun from(parent: ViewGroup): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches item views itself. Passing
                // parent still lets the layout params resolve.
                val binding = ItemTrailerBinding.inflate(inflater, parent, false)

                return ViewHolder(binding)
            }
        }
    }

    class TrailerTvDiffUtils : DiffUtil.ItemCallback<TrailerTv>() {

        override fun areItemsTheSame(oldItem: TrailerTv, newItem: TrailerTv): Boolean {
            // Items match by id, so a trailer whose key or name changed is rebound in place rather
            // than removed and reinserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: TrailerTv, newItem: TrailerTv): Boolean {
            // Data class equality compares id, key and name together.
            return oldItem == newItem
        }

    }
}
