/*
 * Shows providers in a RecyclerView, one row per item with the provider name and logo, and passes
 * the tapped provider to the callback given at construction. The row layout reuses view ids named
 * for movies but is filled with provider data. The DiffUtil callback matches rows by providerId,
 * and each bind replaces the click listener so recycled rows report their current provider.
 */
package com.talretix.android.movieboxapp.ui.home.home.providers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.databinding.ProvidersItemBinding

class ProvidersAdapter (private val clickListener: (Providers) -> Unit) :
    ListAdapter<Providers, ProvidersAdapter.ViewHolder>(ProvidersDiffUtils()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ViewHolder.from(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, clickListener)
    }

    class ViewHolder(val binding: ProvidersItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val imagePoster = binding.imageMoviePoster
        private val textTitle = binding.textMovieTitle

        fun bind(
            provider: Providers,
            clickListener: (Providers) -> Unit
        ) {
            textTitle.text = provider.name

            Glide.with(imagePoster.context)
                .load(System.getProperty("tmdb.image.url", "https://image.tmdb.org/t/p/") + "w200" + provider.logoPath)
                .placeholder(R.drawable.ic_baseline_local_movies_24)
                .into(imagePoster)

            binding.root.setOnClickListener {
                clickListener(provider)
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because the RecyclerView attaches rows itself; parent only
                // supplies layout params.
                val binding = ProvidersItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    class ProvidersDiffUtils : DiffUtil.ItemCallback<Providers>() {
        /**
         * Identity is providerId alone, so a renamed provider is redrawn in place rather than
         * removed and re-added.
         */
        override fun areItemsTheSame(oldItem: Providers, newItem: Providers) =
            oldItem.providerId == newItem.providerId

        /**
         * Data class equality covers id, logo path and name.
         */
        override fun areContentsTheSame(oldItem: Providers, newItem: Providers) =
            oldItem == newItem
    }
}
