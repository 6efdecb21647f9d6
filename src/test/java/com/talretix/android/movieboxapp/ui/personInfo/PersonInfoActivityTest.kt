/*
 * Robolectric tests for the person screen over the local TMDB server. They check the details tab
 * and its social links, the image and credit tabs, the loading states, a lifecycle edge case and
 * the favorite star. start returns the activity controller so tests can drive the lifecycle, while
 * open just takes the activity. The tab and titles extensions switch the pager and read row titles
 * once the rows are laid out. Favorites are checked directly in Firestore under
 * users/<uid>/favorites.
 */
package com.talretix.android.movieboxapp.ui.personInfo

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.ui.creditMovie.CreditMovieViewModel
import com.talretix.android.movieboxapp.ui.creditTv.CreditTvViewModel
import com.talretix.android.movieboxapp.ui.home.statusesOf
import com.talretix.android.movieboxapp.ui.images.personImage.PersonImageViewModel
import com.talretix.android.movieboxapp.ui.movieInfo.MovieInfoActivity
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
import stubs.tmdb.TmdbServer

/** The person screen over the TMDB stand-in: person 9304 has only a facebook id and a day of death. */
@RunWith(RobolectricTestRunner::class)
class PersonInfoActivityTest {

    @Before
    fun pointTheAppAtTheStandIn() {
        TmdbServer.startForApp()
    }

    /**
     * Polls for up to ten seconds: sleep, drain the main looper, check again. The asserted value
     * is the one that ended the loop, so the condition is not run an extra time after the
     * deadline.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        var met = condition()
        while (!met && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            met = condition()
        }
        assertTrue(met)
    }

    /**
     * Returns the ActivityController rather than the activity, so tests can pause, stop, restart
     * and destroy the screen. The person id defaults to 9304.
     */
    private fun start(personId: Int = 9304) = Robolectric.buildActivity(
        PersonInfoActivity::class.java,
        PersonInfoActivity.getStartIntent(RuntimeEnvironment.getApplication(), personId)
    ).setup()

    private fun open() = start().get()

    /**
     * Pages are created lazily after the pager moves, so this waits until the fragment tagged
     * "f<position>" has a view before returning it.
     */
    private fun PersonInfoActivity.tab(position: Int): View {
        findViewById<ViewPager2>(R.id.view_pager).currentItem = position
        waitFor { supportFragmentManager.findFragmentByTag("f$position")?.view != null }
        return supportFragmentManager.findFragmentByTag("f$position")!!.requireView()
    }

    private fun View.titles(): List<String> {
        val recycler = findViewById<RecyclerView>(R.id.recycler_recommendations)
        // Waits until every adapter item is attached as a child (childCount equals itemCount);
        // reading children earlier could miss rows not yet laid out.
        waitFor { (recycler.adapter?.itemCount ?: 0) > 0 && recycler.childCount == recycler.adapter!!.itemCount }
        return (0 until recycler.childCount).map {
            recycler.getChildAt(it).findViewById<TextView>(R.id.text_movie_title).text.toString()
        }
    }

    @Test
    fun showsTheDetailsOnlyTheLinkedAccountsTheImagesAndTheCredits() {
        val activity = open()
        // The toolbar title is set only once the details have loaded, so it serves as the
        // readiness signal.
        waitFor { activity.findViewById<Toolbar>(R.id.toolbar).title == "Tomas Lindqvist" }

        val details = activity.tab(0)
        assertEquals("Name: Tomas Lindqvist", details.findViewById<TextView>(R.id.text_name).text.toString())
        assertEquals("Day of death: 2023-01-02", details.findViewById<TextView>(R.id.text_deathday).text.toString())
        assertEquals("Popularity: 28.0", details.findViewById<TextView>(R.id.text_popularity).text.toString())
        // With no homepage in the data, that row is hidden.
        assertEquals(View.GONE, details.findViewById<TextView>(R.id.text_homepage).visibility)
        // The social ids arrive after the details. Of the three links, only facebook is expected
        // to become visible.
        waitFor { details.findViewById<View>(R.id.facebook).visibility == View.VISIBLE }
        assertEquals(View.GONE, details.findViewById<View>(R.id.twitter).visibility)
        assertEquals(View.GONE, details.findViewById<View>(R.id.instagram).visibility)

        details.findViewById<View>(R.id.facebook).performClick()
        var opened: Intent? = null
        // The click may start the activity after asynchronous work, so nextStartedActivity is
        // polled. The lambda also stores the intent it finds.
        waitFor { opened = shadowOf(activity).nextStartedActivity; opened != null }
        // The link is the facebook profile address built from the person's facebook id.
        assertEquals(Uri.parse("https://www.facebook.com/tlindqvist"), opened!!.data)

        // Tab 1's rows show "10" and "7" in that order.
        assertEquals(listOf("10", "7"), activity.tab(1).titles())
        val movies = activity.tab(2)
        // Both sides are sorted, so the credit order the adapter chooses does not matter.
        assertEquals(
            listOf("Ironwood Pass", "The Quiet Harbor", "Hollow Creek", "Crown of Salt").sorted(),
            movies.titles().sorted()
        )
        // The first row may be any of the four credited movies, which is why any of their four ids
        // is accepted.
        movies.findViewById<RecyclerView>(R.id.recycler_recommendations).getChildAt(0).performClick()
        val movie = shadowOf(activity).nextStartedActivity
        assertEquals(MovieInfoActivity::class.java.name, movie.component!!.className)
        assertTrue(movie.getIntExtra("movieId", 0) in listOf(9104, 9105, 9107, 9108))
        assertEquals(listOf("Cold Case Carnival"), activity.tab(3).titles())
    }

    @Test
    fun theTabsAreLoadingWhileTheirRequestsRun() {
        // Each view model's status must start at LOADING before its request answers, then leave
        // LOADING once the request ends.
        val seen = listOf(
            CreditMovieViewModel().run { status.statusesOf { getCreditMovie(9304) } },
            CreditTvViewModel().run { status.statusesOf { getCreditTv(9304) } },
            PersonImageViewModel().run { status.statusesOf { getPersonImage(9304) } }
        )
        assertEquals(List(3) { ApiStatus.LOADING }, seen.map { it.firstOrNull() })
        waitFor { seen.all { it.last() != ApiStatus.LOADING } }
    }

    @Test
    fun leavingTheScreenBeforeTheSocialIdsArriveDoesNotCrash() {
        val screen = start()
        val facebook = screen.get().tab(0).findViewById<View>(R.id.facebook)
        waitFor { facebook.visibility == View.VISIBLE }
        // The click happens right after the link shows, and the screen is then destroyed at once,
        // while work started by the screen may still be running.
        facebook.performClick()
        screen.pause().stop().destroy()
        // The sleep lets background work finish, and the idle runs any callbacks it posted after
        // destroy. The test passes as long as nothing throws.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theStarSavesThePersonAndRemovesItAgain() {
        val auth = FirebaseAuth.getInstance()
        val uid = auth.createUserWithEmailAndPassword("star${System.nanoTime()}@test.example", "secret1").result.user!!.uid
        // Reading Firestore directly means the assertions do not depend on the app's own favorites
        // code.
        val favorites = FirebaseFirestore.getInstance().collection("users").document(uid).collection("favorites")
        val activity = open()
        val menu = activity.findViewById<Toolbar>(R.id.toolbar).menu
        waitFor { menu.findItem(R.id.action_save_to_favorites)?.isVisible == true }

        menu.performIdentifierAction(R.id.action_save_to_favorites, 0)
        waitFor { favorites.get().result.documents.size == 1 }
        val saved = favorites.get().result.documents.single()
        // Firestore returns whole numbers as Long, hence 9304L.
        assertEquals(9304L, saved.get("mediaId"))
        assertEquals("person", saved.get("type"))

        // This idle lets the screen take in the saved state, so the next press removes the
        // favorite instead of adding it again.
        shadowOf(Looper.getMainLooper()).idle()
        menu.performIdentifierAction(R.id.action_save_to_favorites, 0)
        waitFor { favorites.get().result.documents.isEmpty() }

        // A second person screen opened over the first, then left, changes nothing of the first's.
        val first = start()
        waitFor { first.get().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_save_to_favorites)?.isVisible == true }
        // The first screen is only paused and stopped, not destroyed, so it can be resumed after
        // the second screen, for person 9301, has come and gone.
        first.pause().stop()
        val second = start(9301)
        waitFor { second.get().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_save_to_favorites)?.isVisible == true }
        second.pause().stop().destroy()
        // After resuming, a press on the first screen must save 9304, not 9301, even though the
        // second screen has just run.
        first.restart().resume()
        first.get().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_save_to_favorites, 0)
        waitFor { favorites.get().result.documents.size == 1 }
        assertEquals(9304L, favorites.get().result.documents.single().get("mediaId"))
        auth.signOut()
    }
}
