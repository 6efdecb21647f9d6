/*
 * Base for detail screens drawn in activity_person_info. onCreate inflates it and wires the back
 * arrow, observeStatus flips the header to follow a status LiveData, and a subclass calls showInfo
 * with the title, images and the Favorite for the item shown. showInfo then rebuilds the toolbar
 * menu and, once a signed-in user appears, asks for that item's favorite state, sets the star icon
 * and rebinds the star's click to save or remove. newFavorite is the state these steps share, so
 * showInfo must run before any of them.
 */
package com.talretix.android.movieboxapp.ui.base

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.data.model.Favorite
import com.talretix.android.movieboxapp.databinding.ActivityPersonInfoBinding
import com.talretix.android.movieboxapp.ui.home.MainActivity
import com.talretix.android.movieboxapp.ui.viewmodel.FavoritesViewModel
import com.talretix.android.movieboxapp.ui.viewmodel.FavoritesViewModelFactory
import com.talretix.android.movieboxapp.ui.viewmodel.LoggedInViewModel
import com.talretix.android.movieboxapp.ui.viewmodel.LoggedInViewModelFactory
import com.talretix.android.movieboxapp.utils.ApiStatus2

import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * The movie and series screens. They use the person screen's layout, activity_person_info with
 * info_layout as content, and its header: the status flipper, the poster, the blurred backdrop,
 * and the favorite star and home button in the toolbar.
 */
abstract class InfoActivity : AppCompatActivity() {

    /**
     * Set in onCreate, so subclasses may use it only after calling super.onCreate.
     */
    protected lateinit var binding: ActivityPersonInfoBinding
    /**
     * Assigned only in getFavoriteState; the star click that reads it is wired from that
     * ViewModel's observer, so the click never finds it unset.
     */
    private lateinit var favoritesViewModel: FavoritesViewModel
    private lateinit var newFavorite: Favorite

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.content.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.content.toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_white)
    }

    protected fun observeStatus(status: LiveData<ApiStatus2>) {
        status.observe(this) {
            // The indices 0, 1 and 2 are the loading, content and error children of viewFlipper.
            when (it) {
                ApiStatus2.LOADING -> binding.content.viewFlipper.displayedChild = 0
                ApiStatus2.DONE -> binding.content.viewFlipper.displayedChild = 1
                ApiStatus2.ERROR -> binding.content.viewFlipper.displayedChild = 2
            }
        }
    }

    /**
     * Shows the title and its images, and makes favorite what the star saves. The backdrop is an
     * image path with its size, such as "w200/abc.jpg".
     */
    protected fun showInfo(title: String?, posterPath: String?, backdrop: String, favorite: Favorite) {
        // The base comes from the tmdb.image.url system property when set. The poster always gets
        // size w200, e.g. "/p.jpg" becomes ".../t/p/w200/p.jpg", while backdrop already carries
        // its size.
        val imageUrl = System.getProperty("tmdb.image.url", "https://image.tmdb.org/t/p/")
        binding.content.toolbar.title = title
        Glide.with(this)
            .load(imageUrl + "w200$posterPath")
            .placeholder(R.drawable.ic_movie_placeholder)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
            .into(binding.content.imageCover)
        Glide.with(this)
            .load(imageUrl + backdrop)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(20, 3)))
            .placeholder(R.color.gray)
            .into(binding.content.appBarImage)

        // Assigned before verifyLogin, because getFavoriteState and the save click read it.
        newFavorite = favorite
        verifyLogin()
    }

    private fun verifyLogin() {
        // Scoped to this activity, so later showInfo calls get the same LoggedInViewModel.
        val viewModel =
            ViewModelProvider(
                this, LoggedInViewModelFactory(application)
            )[LoggedInViewModel::class.java]

        // Clearing first keeps a second showInfo call from adding menu_favorite's items twice.
        binding.content.toolbar.menu.clear()
        binding.content.toolbar.inflateMenu(R.menu.menu_favorite)
        binding.content.toolbar.menu.findItem(R.id.buy).isVisible = false

        // Handles only home until a signed-in user's favorite state replaces this listener.
        binding.content.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.home) goHome()
            true
        }
        // A null user does nothing here, so the star keeps its visibility and the home-only
        // listener stays.
        viewModel.firebaseUser.observe(this) {
            if (it != null) {
                binding.content.toolbar.menu.findItem(R.id.action_save_to_favorites).isVisible = true
                getFavoriteState(it.uid)
            }
        }
    }

    private fun getFavoriteState(userId: String) {
        // After the first call ViewModelProvider returns the existing instance for this activity,
        // so the factory, and with it userId, counts only on first creation.
        favoritesViewModel = ViewModelProvider(
            this,
            FavoritesViewModelFactory(userId)
        )[FavoritesViewModel::class.java]
        favoritesViewModel.checkFavorite(newFavorite)
        // A null value means the item is not saved and shows the outline star; a Favorite shows
        // the filled star. Each value rebuilds the click listener, so the star acts on the latest
        // one.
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
                        // Removal gets the emitted stored Favorite, the copy whose id can hold the
                        // Firestore document id; saving gets newFavorite from showInfo.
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
            // CLEAR_TASK with NEW_TASK ends every activity in the task, so MainActivity starts as
            // its only screen.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
    }
}
