package com.talretix.android.movieboxapp.ui.home

import android.view.View
import com.google.firebase.auth.FirebaseAuth
import com.talretix.android.movieboxapp.data.model.Favorite
import com.talretix.android.movieboxapp.databinding.FragmentFavoritesBinding
import com.talretix.android.movieboxapp.databinding.FragmentNowPlayingBinding
import com.talretix.android.movieboxapp.ui.home.favorites.FavoritesFragment
import com.talretix.android.movieboxapp.ui.home.nowplaying.NowPlayingFragment
import com.talretix.android.movieboxapp.ui.movieInfo.MovieInfoActivity
import com.talretix.android.movieboxapp.ui.viewmodel.FavoritesViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.tmdb.TmdbServer

@RunWith(RobolectricTestRunner::class)
class NowPlayingAndFavoritesTest {

    @Test
    fun nowPlayingListsTheMoviesInTheatersAndATapOpensOne() {
        TmdbServer.startForApp()
        val fragment = NowPlayingFragment()
        val controller = hostFragment(fragment)
        val binding = FragmentNowPlayingBinding.bind(fragment.requireView())

        // On this screen child 2 of the flipper holds the list.
        idleUntil { binding.viewFlipper.displayedChild == 2 && binding.recyclerNowPlaying.childCount > 0 }
        assertEquals(listOf("Midnight Cartographer", "Glasshouse Summer"), binding.recyclerNowPlaying.titles())

        binding.recyclerNowPlaying.getChildAt(0).performClick()
        val started = shadowOf(controller.get()).nextStartedActivity
        assertEquals(MovieInfoActivity::class.java.name, started.component!!.className)
        // The tapped card's id goes to the detail screen as the movieId extra.
        assertEquals(9109, started.getIntExtra("movieId", 0))
    }

    @Test
    fun favoritesSavedOnTheScreensShowAndARemovedOneGoes() {
        val auth = FirebaseAuth.getInstance()
        // nanoTime makes the address unique, so repeated runs never sign up an existing account.
        auth.createUserWithEmailAndPassword("fav${System.nanoTime()}@example.com", "secret1")
        // Saved as the movie and person screens do, through their view model.
        val screen = FavoritesViewModel(auth.currentUser!!.uid)
        screen.saveFavorite(Favorite(null, 9101, "movie", "The Lantern Keeper", "/m9101p.jpg"))
        screen.saveFavorite(Favorite(null, 9401, "person", "Mara Quill", "/p9401.jpg"))
        // The person is saved last, so the view model reporting its id means both saves were
        // handled.
        idleUntil { screen.favorite.value?.mediaId == 9401 }

        val fragment = FavoritesFragment()
        val controller = hostFragment(fragment)
        val binding = FragmentFavoritesBinding.bind(fragment.requireView())
        idleUntil { binding.recyclerView.childCount == 2 }
        // Sorted, so the check does not depend on the order the favorites come back in.
        assertEquals(listOf("Mara Quill", "The Lantern Keeper"), binding.recyclerView.titles().sorted())

        // Removes the favorite the view model currently holds, the person saved last.
        screen.removeFavorite(screen.favorite.value!!)
        // Pausing and resuming makes the fragment load its list again without the removed entry.
        controller.pause().resume()
        idleUntil { binding.recyclerView.childCount == 1 }
        assertEquals(listOf("The Lantern Keeper"), binding.recyclerView.titles())
    }

    @Test
    fun signedOutShowsTheLogInText() {
        FirebaseAuth.getInstance().signOut()
        val fragment = FavoritesFragment()
        hostFragment(fragment)
        val binding = FragmentFavoritesBinding.bind(fragment.requireView())

        assertEquals(View.VISIBLE, binding.textLogInToSaveFavorites.visibility)
        // The list's flipper is hidden entirely when signed out, not just empty.
        assertEquals(View.GONE, binding.viewFlipper.visibility)
    }
}
