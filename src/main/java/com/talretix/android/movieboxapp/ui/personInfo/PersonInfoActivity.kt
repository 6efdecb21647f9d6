/*
 * Shows one person's profile. It reads the person id from the launching intent and asks
 * PersonViewModel to load that person. A ViewFlipper switches between loading, content and error
 * views as the status LiveData changes. When the person data arrives, the activity titles the
 * toolbar, fills a four-tab pager, loads a rounded portrait and a blurred header image, builds the
 * Favorite record and then checks login. A signed-in user gets a favorites star whose icon and
 * click action follow FavoritesViewModel's favorite LiveData, so newFavorite has to be assigned
 * before verifyLogin runs.
 */
package com.talretix.android.movieboxapp.ui.personInfo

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
import com.talretix.android.movieboxapp.databinding.ActivityPersonInfoBinding
import com.talretix.android.movieboxapp.ui.home.MainActivity
import com.talretix.android.movieboxapp.ui.viewmodel.FavoritesViewModel
import com.talretix.android.movieboxapp.ui.viewmodel.FavoritesViewModelFactory
import com.talretix.android.movieboxapp.ui.viewmodel.LoggedInViewModel
import com.talretix.android.movieboxapp.ui.viewmodel.LoggedInViewModelFactory
import com.talretix.android.movieboxapp.utils.ApiStatus2
import com.google.android.material.tabs.TabLayoutMediator

import jp.wasabeef.glide.transformations.BlurTransformation

class PersonInfoActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPersonInfoBinding
    /**
     * Null when the intent has no extras. getPersonInfo unwraps it with !!, so this screen is
     * meant to be opened through getStartIntent.
     */
    private var personId: Int? = null
    private lateinit var favoritesViewModel: FavoritesViewModel
    /**
     * Assigned only inside the personInfo observer. getFavoriteState and the star click read it,
     * and they only run after that assignment because verifyLogin is called from the same
     * observer.
     */
    private lateinit var newFavorite: Favorite

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val extras = intent.extras
        // Bundle.getInt returns 0 when extras exist but lack the key, so the value is null only
        // when extras are missing entirely.
        personId = extras?.getInt(PERSON_ID)
        getPersonInfo()
        //Hide playBtn
        binding.content.playBtn.visibility = View.INVISIBLE
        binding.content.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.content.toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_white)
    }

    private fun getPersonInfo() {
        val viewModel = ViewModelProvider(this)[PersonViewModel::class.java]
        viewModel.getPersonInfo(personId!!)

        // The indices assume the flipper's children are ordered loading (0), content (1), error
        // (2).
        viewModel.status.observe(this) {
            when (it) {
                ApiStatus2.LOADING -> {
                    binding.content.viewFlipper.displayedChild = 0
                }
                ApiStatus2.DONE -> {
                    binding.content.viewFlipper.displayedChild = 1
                }
                ApiStatus2.ERROR -> {
                    binding.content.viewFlipper.displayedChild = 2
                }
            }
        }

        // Every emission rebuilds the pager and the toolbar menu and starts a new login check.
        viewModel.personInfo.observe(this, {
            binding.content.toolbar.title = it.name
            setupTabLayout(it)
            // The URL is the tmdb.image.url system property (or the fallback base), then the size
            // segment "w200", then profilePath. Both requests use the same URL: this one rounds
            // corners by 8 px for the cover, and the next one blurs it for the app bar.
            Glide.with(this)
                .load(System.getProperty("tmdb.image.url", "https://image.tmdb.org/t/p/") + "w200${it.profilePath}")
                .placeholder(R.drawable.ic_movie_placeholder)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
                .into(binding.content.imageCover)
            //Glide is blurring the image taken from url
            Glide.with(this)
                .load(System.getProperty("tmdb.image.url", "https://image.tmdb.org/t/p/") + "w200${it.profilePath}")
                .apply(RequestOptions.bitmapTransform(BlurTransformation(20, 3)))
                .placeholder(R.color.gray)
                .into(binding.content.appBarImage)

            // The first argument is left null, and "person" tags the record's type so it can be
            // told apart from other kinds of favorites.
            newFavorite = Favorite(
                null, it.id,
                "person",
                it.name,
                it.profilePath
            )
            // Must stay after newFavorite is assigned, because the favorite lookup and save use
            // it.
            verifyLogin()
        })
    }

    private fun setupTabLayout(personInfo: Person) {
        binding.content.viewPager.adapter = PersonPagerAdapter(this, personInfo)
        // Labels must follow the page order in PersonPagerAdapter.createFragment; position 3 and
        // anything beyond it get the TV shows label.
        TabLayoutMediator(binding.content.tabLayout, binding.content.viewPager) { tab, position ->
            when (position) {
                0 -> tab.setText(R.string.details)
                1 -> tab.setText(R.string.images)
                2 -> tab.setText(R.string.movies)
                else -> tab.setText(R.string.tv_shows)
            }
        }.attach()
    }

    private fun verifyLogin() {
        val viewModel =
            ViewModelProvider(
                this, LoggedInViewModelFactory(application)
            )[LoggedInViewModel::class.java]

        // Clearing before inflating stops repeated personInfo emissions from stacking duplicate
        // menu items.
        binding.content.toolbar.menu.clear()
        binding.content.toolbar.inflateMenu(R.menu.menu_favorite)
        binding.content.toolbar.menu.findItem(R.id.buy).isVisible = false

        //Handle home button click action
        binding.content.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.home) {
                val intent = Intent(this, MainActivity::class.java).apply {
                    // NEW_TASK together with CLEAR_TASK wipes the current task, so MainActivity
                    // becomes its only activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                startActivity(intent)
            }
            true
        }
        // Only a non-null user reveals the star and starts the favorite lookup; a null user leaves
        // the menu as inflated.
        viewModel.firebaseUser.observe(this) {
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
        // The favorite LiveData then emits the stored record, or null when this person is not
        // saved.
        favoritesViewModel.checkFavorite(newFavorite)
        favoritesViewModel.favorite.observe(this) {
            val item = binding.content.toolbar.menu.findItem(R.id.action_save_to_favorites)
            if (it == null) {
                item.setIcon(R.drawable.ic_baseline_star_white_outline_24)
            } else item.setIcon(R.drawable.ic_baseline_star_white_24)
            // The listener is rebuilt on each emission so a click acts on the latest saved state.
            setupFavoriteButtonClick(it)
        }
    }

    private fun setupFavoriteButtonClick(favoriteSaved: Favorite?) {
        binding.content.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_save_to_favorites -> {
                    if (favoriteSaved != null) {
                        // Removes the stored record as emitted, not newFavorite, whose first field
                        // is null.
                        favoritesViewModel.removeFavorite(favoriteSaved)
                    } else favoritesViewModel.saveFavorite(newFavorite)
                }
                R.id.home -> {
                    val intent = Intent(this, MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                    startActivity(intent)
                }
            }
            // Returning true marks every menu click as consumed.
            true
        }
    }

    companion object {
        private const val PERSON_ID = "personId"
        /**
         * The usual way to open this screen; it stores the id under PERSON_ID, where onCreate
         * reads it.
         */
        fun getStartIntent(context: Context, personId: Int): Intent {
            val intent = Intent(context, PersonInfoActivity::class.java)
            intent.putExtra(PERSON_ID, personId)
            return intent
        }
    }
}
