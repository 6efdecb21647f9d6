package com.talretix.android.movieboxapp.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.NetworkDispatcher
import com.talretix.android.movieboxapp.Ads
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.ui.MorePopularMovies.MorePopularMoviesActivity
import com.talretix.android.movieboxapp.ui.MorePopularSeries.MorePopularSeriesActivity
import com.talretix.android.movieboxapp.ui.generes.GenresActivity
import com.talretix.android.movieboxapp.ui.imdb.Imdb250Activity
import com.talretix.android.movieboxapp.ui.moreTrend.MoreTrendActivity
import com.talretix.android.movieboxapp.ui.movieInfo.MovieInfoActivity
import com.talretix.android.movieboxapp.ui.people.PeopleActivity
import com.talretix.android.movieboxapp.ui.providersInfo.ProvidersInfoActivity
import com.talretix.android.movieboxapp.ui.serieInfo.SerieInfoActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import stubs.tmdb.TmdbServer

/**
 * The Volley list screens against the TMDB and imdb-api stand-in. A tall screen lays out every cell, so the
 * titles are read from the grid itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ListScreensTest {

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun pointTheAppAtTheStandIn() {
        TmdbServer.startForApp()
    }

    @Test
    fun eachListShowsItsFirstPageAndAsksForTheSecondAtItsEnd() {
        val trends = pages(MoreTrendActivity::class.java, R.id.recyclerViewTrend)
        // Sixteen trending titles across movies and series, against twelve for the movie list
        // alone.
        assertEquals(16, trends.size)
        assertEquals(listOf("Signal Lost", "Orbit of Glass", "Starward Station"), trends.take(3))
        val movies = pages(MorePopularMoviesActivity::class.java, R.id.recyclerViewPopularMovies)
        assertEquals(12, movies.size)
        assertEquals("Signal Lost", movies.first())
        assertEquals(listOf("Starward Station", "Cold Case Carnival", "Harbor Lights", "The Pickle Jar Gang"),
            pages(MorePopularSeriesActivity::class.java, R.id.recyclerViewPopularMovies))
        val people = pages(PeopleActivity::class.java, R.id.recyclerViewPopularMovies)
        assertEquals(listOf("Priya Ramanathan", "Mara Okonkwo"), people.take(2))
        assertEquals(6, people.size)
    }

    @Test
    fun aGenreShowsOnlyThatGenresMovies() {
        // 53 is Thriller: three of the stand-in's twelve movies.
        assertEquals(listOf("Signal Lost", "Ironwood Pass", "Hollow Creek"),
            pages(GenresActivity::class.java, R.id.recyclerViewPopularMovies) { putExtra("GenresId", "53") })
    }

    @Test
    fun anImdbTapOpensTheTmdbDetailScreenOfThatTitle() {
        // The "type" extra chooses series first, so the first title and the tapped id belong to a
        // TV entry.
        val (activity, grid) = start(Imdb250Activity::class.java, R.id.recyclerViewPopularMovies) { putExtra("type", "tv") }
        assertEquals("Starward Station", titles(grid).first())
        val serie = tapFirst(activity, grid)
        assertEquals(SerieInfoActivity::class.java.name, serie.component!!.className)
        assertEquals(9202, serie.getIntExtra("serieId", 0))

        // The same grid is reused after the menu switch, so the wait is for its first title to
        // change to a movie.
        shadowOf(activity).clickMenuItem(R.id.imdbMovies)
        waitUntil { titles(grid).firstOrNull() == "Orbit of Glass" }
        val movie = tapFirst(activity, grid)
        assertEquals(MovieInfoActivity::class.java.name, movie.component!!.className)
        assertEquals(9102, movie.getIntExtra("movieId", 0))
        assertBackArrowCloses(activity)
    }

    @Test
    fun providersAskForACountryWhenNoneIsStoredAndListWhatThatCountryOffers() {
        // Counts the live Volley network threads, so the test can check at the end that closing
        // the screen did not leave extra ones running.
        val volleyThreads = { Thread.getAllStackTraces().keys.count { it is NetworkDispatcher && it.isAlive } }
        val before = volleyThreads()
        val screen = Robolectric.buildActivity(ProvidersInfoActivity::class.java,
            Intent(context, ProvidersInfoActivity::class.java).putExtra("ProviderId", "9")).setup()
        val activity = screen.get()
        // With no country stored, setup() shows a country-choice AlertDialog before the grid
        // loads.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, 15, 15L) // United Kingdom
        // The chosen row is stored as the country code the screen uses from then on.
        assertEquals("GB", Ads.loadCountry(context))
        val grid = activity.findViewById<RecyclerView>(R.id.recyclerViewTrend)
        waitUntil { titles(grid).size == 2 }
        // Provider 9 offers two other movies in the US only.
        assertEquals(listOf("The Lantern Keeper", "The Quiet Harbor"), titles(grid))
        // The action bar title joins the media kind and the stored country code.
        assertEquals("Movies-GB", activity.supportActionBar!!.title)

        // Switching to TV empties the grid at once: a scroll before the reply shows none of the movies.
        shadowOf(activity).clickMenuItem(R.id.tv)
        // A one-pixel scroll forces a layout pass, so a stale movie cell would show up as a child.
        grid.scrollBy(0, 1)
        assertEquals(0, grid.childCount)
        waitUntil { ReflectionHelpers.getField<Int>(activity, "pageNumber") == 2 }
        // Closing the screen ends the request threads its fetches used.
        screen.pause().stop().destroy()
        // Passes once the count is back to the baseline or lower, within waitUntil's limit.
        waitUntil { volleyThreads() <= before }
    }

    /** Opens the screen, reads its first page, drags to its end and waits for the second page's answer. */
    private fun pages(screen: Class<out Activity>, gridId: Int, extras: Intent.() -> Unit = {}): List<String> {
        val (activity, grid) = start(screen, gridId, extras)
        val shown = titles(grid)
        // After the first page the counter already reads 2, which the wait for 3 below relies on.
        assertEquals(2, ReflectionHelpers.getField<Int>(activity, "pageNumber"))
        // The drag a user makes at the end of the list, given to the screen's own scroll listener.
        ReflectionHelpers.getField<List<RecyclerView.OnScrollListener>>(grid, "mScrollListeners").forEach {
            it.onScrollStateChanged(grid, RecyclerView.SCROLL_STATE_DRAGGING)
            it.onScrolled(grid, 0, 1)
        }
        // The stand-in has fewer than 20 of each, so page 2 is empty and the page counter moves on to 3.
        waitUntil { ReflectionHelpers.getField<Int>(activity, "pageNumber") == 3 }
        // The titles are unchanged because the second page added none.
        assertEquals(shown, titles(grid))
        assertBackArrowCloses(activity)
        return shown
    }

    /** Opens the screen and waits until its grid shows the first page. */
    private fun start(screen: Class<out Activity>, gridId: Int, extras: Intent.() -> Unit = {}): Pair<Activity, RecyclerView> {
        // apply(extras) runs the caller's lambda with the new Intent as its receiver, so extras
        // can be added before setup().
        val activity = Robolectric.buildActivity(screen, Intent(context, screen).apply(extras)).setup().get()
        val grid = activity.findViewById<RecyclerView>(gridId)
        waitUntil { titles(grid).isNotEmpty() }
        return activity to grid
    }

    /** The titles of the laid-out cells, in list order. */
    private fun titles(grid: RecyclerView): List<String> = (0 until grid.adapter!!.itemCount).mapNotNull {
        grid.layoutManager!!.findViewByPosition(it)?.findViewById<TextView>(R.id.text_movie_title)?.text?.toString()
    }

    private fun tapFirst(activity: Activity, grid: RecyclerView): Intent {
        // The click goes to the poster image inside cell 0, not to the cell itself.
        grid.layoutManager!!.findViewByPosition(0)!!.findViewById<View>(R.id.image_movie_poster).performClick()
        var started: Intent? = null
        // also keeps the intent, because reading nextStartedActivity removes it from the queue.
        waitUntil { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    private fun assertBackArrowCloses(activity: Activity) {
        // The toolbar's navigation arrow is its ImageButton child; first throws if the toolbar has
        // none.
        activity.findViewById<Toolbar>(R.id.toolbar).children.first { it is ImageButton }.performClick()
        assertTrue(activity.isFinishing)
    }

    /**
     * 250 rounds of 20 ms of looper clock plus a 20 ms sleep give about 5 s before timing out.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
