/*
 * Shows one movie by TMDB id. getStartIntent packs the id, and onCreate reads it and asks
 * MovieViewModel for the movie. Once the movie arrives, the observer fills the header, the eight
 * tabs and the play button. It also stores the IMDb id and title through Ads, and hides the play
 * button when Ads.loadPlayPermission is false. getStreamIntent builds the StreamActivity intent
 * that the details tab uses too.
 */
package com.talretix.android.movieboxapp.ui.movieInfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.talretix.android.movieboxapp.Ads
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.data.model.Favorite
import com.talretix.android.movieboxapp.data.model.movie.Movie
import com.talretix.android.movieboxapp.ui.base.InfoActivity
import com.talretix.android.movieboxapp.ui.stream.StreamActivity
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The movie screen. It shares activity_person_info (info_layout as content) with PersonInfoActivity.
 */
class MovieInfoActivity : InfoActivity() {

    /**
     * Set from the MOVIE_ID extra; getMovieInfo needs it non-null, so start this activity through
     * getStartIntent.
     */
    private var movieId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val extras = intent.extras
        movieId = extras?.getInt(MOVIE_ID)
        getMovieInfo()
        // The play button shows only while the stored play permission allows it.
        if (!Ads.loadPlayPermission(this)) binding.content.playBtn.visibility = View.INVISIBLE
    }

    private fun getMovieInfo() {
        // The model is scoped to this activity and survives rotation, but onCreate calls
        // getMovieInfo every time, so the movie is fetched again and the observer also receives
        // the movie already held.
        val viewModel = ViewModelProvider(this)[MovieViewModel::class.java]
        viewModel.getMovieInfo(movieId!!)

        observeStatus(viewModel.status)

        viewModel.movieInfo.observe(this) { movie ->
            // The torrents tab looks the movie up by these two values.
            Ads().saveImdb(this, movie.imdbId)
            Ads().saveMovieName(this, movie.title)
            // The observer can run again with a new value, and each run builds a fresh pager
            // adapter and tab mediator for that movie.
            setupTabLayout(movie)
            binding.content.playBtn.setOnClickListener {
                startActivity(getStreamIntent(this, movie))
            }
            // The poster path goes over as it is, while the backdrop path gets the w200 size
            // prefix, so "/b.jpg" is passed as "w200/b.jpg"; the Favorite records this movie with
            // media type "movie".
            showInfo(movie.title, movie.posterPath, "w200${movie.backdropPath}",
                Favorite(null, movie.id, "movie", movie.title, movie.posterPath))
        }
    }

    private fun setupTabLayout(movie: Movie) {
        binding.content.viewPager.adapter = MoviePagerAdapter(this, movie)
        // The tab titles must follow the order of MoviePagerAdapter.createFragment.
        TabLayoutMediator(binding.content.tabLayout, binding.content.viewPager) { tab, position ->
            when (position) {
                0 -> tab.setText(R.string.details)
                1 -> tab.setText(R.string.cast)
                2 -> tab.setText(R.string.crew)
                3 -> tab.setText(R.string.images)
                4 -> tab.setText(R.string.trailers)
                5 -> tab.setText(R.string.recommendations)
                6 -> tab.setText(R.string.similar)
                else -> tab.setText(R.string.torrents)
            }
        }.attach()
    }

    companion object {
        private const val MOVIE_ID = "movieId"
        fun getStartIntent(context: Context, movieId: Int): Intent {
            val intent = Intent(context, MovieInfoActivity::class.java)
            intent.putExtra(MOVIE_ID, movieId)
            return intent
        }

        /** StreamActivity reads every extra with getStringExtra. */
        fun getStreamIntent(context: Context, movie: Movie): Intent {
            return Intent(context, StreamActivity::class.java).apply {
                // The id goes as text, so id 550 becomes "550".
                putExtra("tmdb_id", movie.id.toString())
                putExtra("type", "movie")
                putExtra("name", movie.title)
                putExtra("poster", movie.posterPath)
            }
        }
    }
}
