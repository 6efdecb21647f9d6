/*
 * Robolectric tests that open the movie screen for a movie id against the local TMDB and magnet
 * servers. They check the title, each of the eight tabs, the torrent tab's empty state, the error
 * state, the play intent and the favorite toggle. Every test starts the activity through open,
 * which returns the activity together with a binding laid over its root view. The test then calls
 * waitFor, which drains the main looper and sleeps until asynchronous loads have reached the view
 * state being checked.
 */
package com.talretix.android.movieboxapp.ui.movieInfo

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.talretix.android.movieboxapp.Ads
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.databinding.ActivityPersonInfoBinding
import com.talretix.android.movieboxapp.ui.crew.movie.CrewViewModel
import com.talretix.android.movieboxapp.ui.home.statusesOf
import com.talretix.android.movieboxapp.ui.images.movieImage.MovieImageViewModel
import com.talretix.android.movieboxapp.ui.similarMovie.SimilarMovieViewModel
import com.talretix.android.movieboxapp.ui.trailers.movie.TrailerViewModel
import com.talretix.android.movieboxapp.ui.stream.StreamActivity
import com.talretix.android.movieboxapp.ui.viewmodel.FavoritesViewModel
import com.talretix.android.movieboxapp.utils.ApiStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.magnet.MagnetServer
import stubs.tmdb.TmdbServer

/**
 * The movie screen against the TMDB and magnet stand-ins on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class MovieInfoActivityTest {

    /**
     * Runs before each test. Port 0 lets the system choose a free port, which is read back from
     * the server address. That port is saved through Ads.saveMagnetUrl before any screen opens, so
     * the torrent tab sends its queries to this server.
     */
    @Before
    fun pointTheAppAtTheStandIns() {
        TmdbServer.startForApp()
        val port = MagnetServer.start(0).address.port
        Ads.saveMagnetUrl(RuntimeEnvironment.getApplication(), "http://127.0.0.1:$port/")
    }

    /**
     * Polls for up to ten seconds. Each round first drains queued main-looper work, then sleeps 20
     * ms so network threads can deliver. The closing assertTrue evaluates the condition once more,
     * so a timeout fails the test instead of returning quietly.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /**
     * Builds MovieInfoActivity from its own start intent and runs it to the resumed state with
     * setup(). The binding is bound onto the first child of android.R.id.content, which is the
     * root the activity inflated, so tests can reach its views by field.
     */
    private fun open(movieId: Int): Pair<MovieInfoActivity, ActivityPersonInfoBinding> {
        val intent = MovieInfoActivity.getStartIntent(RuntimeEnvironment.getApplication(), movieId)
        val activity = Robolectric.buildActivity(MovieInfoActivity::class.java, intent).setup().get()
        val binding = ActivityPersonInfoBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        return activity to binding
    }

    /** Shows tab [position] and gives its list, once it holds items or its fragment is done. */
    private fun tabList(activity: MovieInfoActivity, binding: ActivityPersonInfoBinding, position: Int, id: Int): RecyclerView {
        // Passing false jumps straight to the page without a smooth scroll, so that page's
        // fragment is created during the following idle rounds.
        binding.content.viewPager.setCurrentItem(position, false)
        lateinit var list: RecyclerView
        waitFor {
            // ViewPager2's fragment adapter tags each page fragment "f" followed by its item id,
            // which here is the position; for example, tab 7 is "f7".
            val view = activity.supportFragmentManager.findFragmentByTag("f$position")?.view
            // The list is captured into list as a side effect of the check, so the same lambda
            // both tests the tab and hands back its RecyclerView.
            view?.findViewById<RecyclerView>(id)?.also { list = it }?.adapter?.itemCount ?: 0 > 0
        }
        return list
    }

    @Test
    fun aMovieShowsItsTitleAndEveryTabItsItems() {
        val (activity, binding) = open(9101)
        // Child 1 of the flipper is the loaded content; the unknown-id test below expects child 2
        // instead.
        waitFor { binding.content.viewFlipper.displayedChild == 1 }
        assertEquals("The Lantern Keeper", binding.content.toolbar.title)
        assertEquals(8, binding.content.tabLayout.tabCount)

        // Tab 0 exists as soon as content is shown, so its fragment is read without switching
        // pages.
        val details = activity.supportFragmentManager.findFragmentByTag("f0")!!.requireView()
        assertEquals("Tagline: Every light has a keeper.",
            details.findViewById<android.widget.TextView>(R.id.text_tagline).text.toString())
        // Tabs 1 to 6 all use the list id recycler_recommendations. tabList fails inside waitFor
        // if any of them never finds its list.
        for (tab in 1..6) tabList(activity, binding, tab, R.id.recycler_recommendations)
        // Tab 7 uses a different list id, and movie 9101 is expected to list exactly two download
        // entries.
        assertEquals(2, tabList(activity, binding, 7, R.id.recyclerView_download).adapter!!.itemCount)
    }

    @Test
    fun theTabsAreLoadingWhileTheirRequestsRun() {
        // statusesOf records each view model's status values while its request runs. The first
        // recorded value must be LOADING for all four, which shows the state is set before any
        // answer arrives.
        val seen = listOf(
            CrewViewModel().run { status.statusesOf { getCrew(9101) } },
            TrailerViewModel().run { status.statusesOf { getTrailer(9101) } },
            SimilarMovieViewModel().run { status.statusesOf { getSimilarMovie(9101) } },
            MovieImageViewModel().run { status.statusesOf { getMovieImage(9101) } }
        )
        assertEquals(List(4) { ApiStatus.LOADING }, seen.map { it.firstOrNull() })
        // last() cannot fail here, because the previous assertion proved every list holds at least
        // one value.
        waitFor { seen.all { it.last() != ApiStatus.LOADING } }
    }

    @Test
    fun aMovieWithoutTorrentsShowsNoResults() {
        // Movie 9103 has no torrents, so tab 7 is expected to show its no_results view.
        val (activity, binding) = open(9103)
        waitFor { binding.content.viewFlipper.displayedChild == 1 }
        binding.content.viewPager.setCurrentItem(7, false)
        waitFor {
            activity.supportFragmentManager.findFragmentByTag("f7")?.view
                ?.findViewById<View>(R.id.no_results)?.visibility == View.VISIBLE
        }
    }

    @Test
    fun anUnknownMovieShowsTheErrorChild() {
        // Id 1 is unknown to the TMDB server, so the flipper must switch to its error child, 2.
        val (_, binding) = open(1)
        waitFor { binding.content.viewFlipper.displayedChild == 2 }
    }

    @Test
    fun playOpensTheStreamScreenWithTheMovie() {
        val (activity, binding) = open(9101)
        waitFor { binding.content.viewFlipper.displayedChild == 1 }
        binding.content.playBtn.performClick()

        // nextStartedActivity returns the intent Robolectric recorded for the play click, without
        // actually starting StreamActivity.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(StreamActivity::class.java.name, started.component!!.className)
        // The id is passed as the string "9101", not as an Int extra.
        assertEquals("9101", started.getStringExtra("tmdb_id"))
        assertEquals("movie", started.getStringExtra("type"))
        assertEquals("The Lantern Keeper", started.getStringExtra("name"))
        assertEquals("/m9101p.jpg", started.getStringExtra("poster"))
    }

    @Test
    fun theStarSavesThenRemovesTheFavorite() {
        // nanoTime in the email keeps every run's account unique. Creating the account also signs
        // it in, so the screen sees a signed-in user.
        val user = FirebaseAuth.getInstance()
            .createUserWithEmailAndPassword("movie${System.nanoTime()}@example.org", "secret1").result.user!!
        try {
            val (activity, binding) = open(9102)
            val menu = binding.content.toolbar.menu
            // The save item becomes visible asynchronously, so the test waits for it before
            // pressing.
            waitFor { menu.findItem(R.id.action_save_to_favorites)?.isVisible == true }
            // This extra idle drains main-thread work queued alongside the menu update, so the
            // first press acts on a settled menu.
            shadowOf(Looper.getMainLooper()).idle()

            // saved builds a fresh FavoritesViewModel on each call, so every poll reloads the
            // favorites instead of reusing an earlier result. It keeps only entries of type
            // "movie" and returns their ids.
            fun saved(): List<Int> {
                val model = FavoritesViewModel(user.uid)
                model.getFavorites()
                waitFor { model.favorites.value != null }
                return model.favorites.value!!.filter { it.type == "movie" }.map { it.mediaId }
            }
            // The same item toggles the favorite: the first press leads to [9102], the second to
            // an empty list.
            menu.performIdentifierAction(R.id.action_save_to_favorites, 0)
            waitFor { saved() == listOf(9102) }
            menu.performIdentifierAction(R.id.action_save_to_favorites, 0)
            waitFor { saved().isEmpty() }
        } finally {
            // Signing out in finally keeps this account from carrying into later tests, even when
            // an assertion fails.
            FirebaseAuth.getInstance().signOut()
        }
    }
}
