package com.talretix.android.movieboxapp.ui.movieInfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.talretix.android.movieboxapp.Ads
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.data.model.Favorite
import com.talretix.android.movieboxapp.data.model.movie.Movie
import com.talretix.android.movieboxapp.databinding.ActivityPersonInfoBinding
import com.talretix.android.movieboxapp.ui.home.MainActivity
import com.talretix.android.movieboxapp.ui.stream.StreamActivity
import com.talretix.android.movieboxapp.ui.viewmodel.FavoritesViewModel
import com.talretix.android.movieboxapp.ui.viewmodel.FavoritesViewModelFactory
import com.talretix.android.movieboxapp.ui.viewmodel.LoggedInViewModel
import com.talretix.android.movieboxapp.ui.viewmodel.LoggedInViewModelFactory
import com.talretix.android.movieboxapp.utils.ApiStatus2
import com.google.android.material.tabs.TabLayoutMediator

import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * The movie screen. It shares activity_person_info (info_layout as content) with PersonInfoActivity.
 */
class MovieInfoActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPersonInfoBinding
    private var movieId: Int? = null
    private lateinit var favoritesViewModel: FavoritesViewModel
    private lateinit var newFavorite: Favorite

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val extras = intent.extras
        movieId = extras?.getInt(MOVIE_ID)
        getMovieInfo()
        // The play button shows only while the stored play permission allows it.
        if (!Ads.loadPlayPermission(this)) binding.content.playBtn.visibility = View.INVISIBLE
        binding.content.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.content.toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_white)
    }

    private fun getMovieInfo() {
        val viewModel = ViewModelProvider(this)[MovieViewModel::class.java]
        viewModel.getMovieInfo(movieId!!)

        viewModel.status.observe(this) {
            when (it) {
                // The indices 0, 1 and 2 are the loading, content and error children of viewFlipper.
                ApiStatus2.LOADING -> binding.content.viewFlipper.displayedChild = 0
                ApiStatus2.DONE -> binding.content.viewFlipper.displayedChild = 1
                ApiStatus2.ERROR -> binding.content.viewFlipper.displayedChild = 2
            }
        }

        viewModel.movieInfo.observe(this) { movie ->
            binding.content.toolbar.title = movie.title
            // The torrents tab looks the movie up by these two values.
            Ads().saveImdb(this, movie.ImdbId)
            Ads().saveMovieName(this, movie.title)
            setupTabLayout(movie)
            binding.content.playBtn.setOnClickListener {
                startActivity(getStreamIntent(this, movie))
            }
            Glide.with(this)
                .load(System.getProperty("tmdb.image.url", "https://image.tmdb.org/t/p/") + "w200${movie.posterPath}")
                .placeholder(R.drawable.ic_movie_placeholder)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
                .into(binding.content.imageCover)
            Glide.with(this)
                .load(System.getProperty("tmdb.image.url", "https://image.tmdb.org/t/p/") + "w200${movie.backdropPath}")
                .apply(RequestOptions.bitmapTransform(BlurTransformation(20, 3)))
                .placeholder(R.color.gray)
                .into(binding.content.appBarImage)

            newFavorite = Favorite(null, movie.id, "movie", movie.title, movie.posterPath)
            verifyLogin()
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

    private fun verifyLogin() {
        val viewModel =
            ViewModelProvider(
                this, LoggedInViewModelFactory(application)
            )[LoggedInViewModel::class.java]

        binding.content.toolbar.menu.clear()
        binding.content.toolbar.inflateMenu(R.menu.menu_favorite)
        binding.content.toolbar.menu.findItem(R.id.buy).isVisible = false

        binding.content.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.home) goHome()
            true
        }
        viewModel.firebaseUserMutableLiveData.observe(this) {
            if (it != null) {
                binding.content.toolbar.menu.findItem(R.id.action_save_to_favorites).isVisible = true
                binding.content.toolbar.menu.findItem(R.id.buy).isVisible = false
                getFavoriteState(it.uid)
            }
        }
    }

    private fun getFavoriteState(userId: String) {
        favoritesViewModel = ViewModelProvider(
            this,
            FavoritesViewModelFactory(userId)
        )[FavoritesViewModel::class.java]
        favoritesViewModel.checkFavorite(newFavorite)
        favoritesViewModel.favorite.observe(this) {
            val item = binding.content.toolbar.menu.findItem(R.id.action_save_to_favorites)
            if (it == null) {
                item.setIcon(R.drawable.ic_baseline_star_white_outline_24)
            } else item.setIcon(R.drawable.ic_baseline_star_white_24)
            setupFavoriteButtonClick(it)
        }
    }

    private fun setupFavoriteButtonClick(favoriteSaved: Favorite?) {
        binding.content.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_save_to_favorites -> {
                    if (favoriteSaved != null) {
                        favoritesViewModel.removeFavorite(favoriteSaved)
                    } else favoritesViewModel.saveFavorite(newFavorite)
                }
                R.id.home -> goHome()
            }
            true
        }
    }

    private fun goHome() {
        startActivity(Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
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
                putExtra("tmdb_id", movie.id.toString())
                putExtra("type", "movie")
                putExtra("name", movie.title)
                putExtra("poster", movie.posterPath)
            }
        }
    }
}
