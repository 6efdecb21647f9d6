package com.talretix.android.movieboxapp.ui.serieInfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.data.model.Favorite
import com.talretix.android.movieboxapp.data.model.serie.Serie
import com.talretix.android.movieboxapp.databinding.ActivityPersonInfoBinding
import com.talretix.android.movieboxapp.ui.home.MainActivity
import com.talretix.android.movieboxapp.ui.viewmodel.FavoritesViewModel
import com.talretix.android.movieboxapp.ui.viewmodel.FavoritesViewModelFactory
import com.talretix.android.movieboxapp.ui.viewmodel.LoggedInViewModel
import com.talretix.android.movieboxapp.ui.viewmodel.LoggedInViewModelFactory
import com.talretix.android.movieboxapp.utils.ApiStatus2
import com.google.android.material.tabs.TabLayoutMediator

import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * The series screen. Its layout is the person screen's: info_layout included as content.
 */
class SerieInfoActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPersonInfoBinding
    private var serieId: Int? = null
    private lateinit var favoritesViewModel: FavoritesViewModel
    private lateinit var newFavorite: Favorite

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Java callers put the same Int extra; start this screen with it.
        serieId = intent.extras?.getInt(SERIE_ID)
        getSerieInfo()
        // Episodes are played from the seasons of the details tab.
        binding.content.playBtn.visibility = View.INVISIBLE
        binding.content.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.content.toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_white)
    }

    private fun getSerieInfo() {
        val viewModel = ViewModelProvider(this)[SerieViewModel::class.java]
        viewModel.getSerieInfo(serieId!!)

        viewModel.status.observe(this) {
            // Children of viewFlipper: 0 loading, 1 content, 2 error.
            when (it) {
                ApiStatus2.LOADING -> binding.content.viewFlipper.displayedChild = 0
                ApiStatus2.DONE -> binding.content.viewFlipper.displayedChild = 1
                ApiStatus2.ERROR -> binding.content.viewFlipper.displayedChild = 2
            }
        }

        viewModel.serieInfo.observe(this) {
            binding.content.toolbar.title = it.name
            setupTabLayout(it)
            Glide.with(this)
                .load(System.getProperty("tmdb.image.url", "https://image.tmdb.org/t/p/") + "w200${it.posterPath}")
                .placeholder(R.drawable.ic_movie_placeholder)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
                .into(binding.content.imageCover)
            Glide.with(this)
                .load(System.getProperty("tmdb.image.url", "https://image.tmdb.org/t/p/") + "w500${it.backdropPath}")
                .apply(RequestOptions.bitmapTransform(BlurTransformation(20, 3)))
                .placeholder(R.color.gray)
                .into(binding.content.appBarImage)

            // Assigned before verifyLogin, because getFavoriteState and the save click read it.
            newFavorite = Favorite(null, it.id, "tv", it.name, it.posterPath)
            verifyLogin()
        }
    }

    private fun setupTabLayout(serie: Serie) {
        binding.content.viewPager.adapter = SeriePagerAdapter(this, serie)
        // The tab titles must follow the order of SeriePagerAdapter.createFragment.
        TabLayoutMediator(binding.content.tabLayout, binding.content.viewPager) { tab, position ->
            when (position) {
                0 -> tab.setText(R.string.details)
                1 -> tab.setText(R.string.cast)
                2 -> tab.setText(R.string.crew)
                3 -> tab.setText(R.string.images)
                4 -> tab.setText(R.string.trailers)
                5 -> tab.setText(R.string.recommendations)
                else -> tab.setText(R.string.similar)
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

        // Handles only home until a signed-in user's favorite state replaces this listener.
        binding.content.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.home) {
                goHome()
            }
            true
        }
        viewModel.firebaseUserMutableLiveData.observe(this) {
            if (it != null) {
                binding.content.toolbar.menu.findItem(R.id.action_save_to_favorites).isVisible = true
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

    /**
     * A click removes the favorite if it was saved and adds it otherwise.
     */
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
        val intent = Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
    }

    companion object {
        private const val SERIE_ID = "serieId"
        fun getStartIntent(context: Context, serieId: Int): Intent {
            val intent = Intent(context, SerieInfoActivity::class.java)
            intent.putExtra(SERIE_ID, serieId)
            return intent
        }
    }
}
