/*
 * Shows crew members as a RecyclerView list using the movie item layout, with each row's name and
 * profile image. The fragment hands new lists to submitList, and CrewDiffUtils decides which rows
 * moved or changed. onCreateViewHolder inflates a holder through ViewHolder.from. onBindViewHolder
 * passes the row's Crew and the shared click callback to bind. A tap on a row gives that row's
 * Crew to the callback from the constructor.
 */
package com.talretix.android.movieboxapp.ui.crew.movie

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

class CrewAdapter(private val clickListener: (Crew) -> Unit) :
    ListAdapter<Crew, CrewAdapter.ViewHolder>(CrewDiffUtils()) {

    class ViewHolder(val binding: ItemMovieBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val imagePoster: ImageView = binding.imageMoviePoster
        private val textTitle: TextView = binding.textMovieTitle

        fun bind(person: Crew, clickListener: (Crew) -> Unit) {
            textTitle.text = person.name
            // The base URL comes from the tmdb.image.url system property when it is set, with the
            // built-in base as the fallback. The "w200" size segment goes between the base and the
            // path, so the path "/a.jpg" gives base + "w200/a.jpg".
            Glide.with(imagePoster.context)
                .load(System.getProperty("tmdb.image.url", "https://image.tmdb.org/t/p/") + "w200" + person.profilePath)
                .placeholder(R.drawable.ic_movie_placeholder)
                .into(imagePoster)

            // The listener is set again on every bind because holders are reused, so a recycled
            // row reports the person it shows now.
            binding.root.setOnClickListener {
                clickListener(person)
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemMovieBinding.inflate(inflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    /**
     * Rows count as the same item when their ids match. A redraw happens only when any field
     * differs, and the data-class equality compares the id, the path and the name.
     */
    class CrewDiffUtils : DiffUtil.ItemCallback<Crew>() {
        override fun areItemsTheSame(oldItem: Crew, newItem: Crew): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Crew, newItem: Crew): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder.from(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, clickListener)
    }
}
