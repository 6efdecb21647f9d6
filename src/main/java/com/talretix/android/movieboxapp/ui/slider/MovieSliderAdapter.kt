/*
 * Feeds the image slider from the list given at construction. The list is never changed here, so a
 * new movie list needs a new adapter. Each page is bound from the movie at its position, and the
 * given context is used both to inflate pages and to start screens.
 */
package com.talretix.android.movieboxapp.ui.slider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.smarteist.autoimageslider.SliderViewAdapter
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.data.model.PopularMovie
import com.talretix.android.movieboxapp.databinding.SingleMovieSliderBinding
import com.talretix.android.movieboxapp.ui.movieInfo.MovieInfoActivity

/**
 * One slider page per upcoming movie: its poster and title. A tap opens the movie's screen.
 */
class MovieSliderAdapter(private val context: Context, private val movies: List<PopularMovie>) :
    SliderViewAdapter<MovieSliderAdapter.SliderAdapterVH>() {

    override fun getCount() = movies.size

    override fun onCreateViewHolder(parent: ViewGroup): SliderAdapterVH {
        val binding = SingleMovieSliderBinding.inflate(LayoutInflater.from(context), parent, false)
        return SliderAdapterVH(binding)
    }

    override fun onBindViewHolder(viewHolder: SliderAdapterVH, position: Int) {
        val movie = movies[position]
        val binding = viewHolder.binding
        binding.titleSingleMovieSlider.text = movie.title
        // The upcoming list carries no genres, so the genre chips stay hidden.
        binding.genre1LayoutMovieSlider.visibility = View.GONE
        binding.genre2LayoutMovieSlider.visibility = View.GONE

        // The poster base comes from the tmdb.image.url system property when set, else from the
        // default, at size w500: posterPath "/u.jpg" loads base + "w500/u.jpg".
        Glide.with(context)
            .load(System.getProperty("tmdb.image.url", "https://image.tmdb.org/t/p/") + "w500" + movie.posterPath)
            .placeholder(R.drawable.ic_movie_placeholder)
            .into(binding.imageViewSingleMovieSlider)

        // The click captures this page's movie id, and it is set again on every bind of a reused
        // page.
        binding.root.setOnClickListener {
            context.startActivity(MovieInfoActivity.getStartIntent(context, movie.id))
        }
    }

    class SliderAdapterVH(val binding: SingleMovieSliderBinding) : SliderViewAdapter.ViewHolder(binding.root)
}
