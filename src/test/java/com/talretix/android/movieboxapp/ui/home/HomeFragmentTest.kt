package com.talretix.android.movieboxapp.ui.home

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.databinding.FragmentHomeBinding
import com.talretix.android.movieboxapp.ui.home.home.HomeFragment
import com.talretix.android.movieboxapp.ui.movieInfo.MovieInfoActivity
import com.talretix.android.movieboxapp.ui.providersInfo.ProvidersInfoActivity
import com.talretix.android.movieboxapp.ui.serieInfo.SerieInfoActivity
import com.talretix.android.movieboxapp.ui.watchHistoryDB.History
import com.talretix.android.movieboxapp.ui.watchHistoryDB.HistoryDatabase
import com.talretix.android.movieboxapp.utils.RetrofitInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.tmdb.TmdbServer
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    private fun showHome(): Pair<FragmentHomeBinding, android.app.Activity> {
        val fragment = HomeFragment()
        val activity = hostFragment(fragment).get()
        // bind attaches to the view the fragment already inflated, so the test sees the same views
        // the fragment updates.
        return FragmentHomeBinding.bind(fragment.requireView()) to activity
    }

    private fun FragmentHomeBinding.sections() =
        listOf(viewFlipperTrends, viewFlipperSeries, viewFlipperMovies, viewFlipperProviders)

    /**
     * Runs on Dispatchers.IO, because Room rejects queries on the main thread unless this is
     * allowed; with no rows, the database is left empty.
     */
    private fun history(vararg rows: History) = runBlocking(Dispatchers.IO) {
        val database = HistoryDatabase.getInstance(RuntimeEnvironment.getApplication())
        database.clearAllTables()
        rows.forEach { database.historyDAO().insert(it) }
    }

    @Test
    fun sectionsShowTheStandInsDataAndTapsOpenTheirScreens() {
        TmdbServer.startForApp()
        val (b, activity) = showHome()
        val lists = listOf(b.recyclerTrends, b.recyclerTvSeries, b.recyclerMovies, b.recyclerProviders)
        // Waits until all four sections show their list child, each list has cards, and the slider
        // has a page.
        idleUntil { b.sections().all { it.displayedChild == 1 } && lists.all { it.childCount > 0 } && b.imageSliderMovieFragment.childCount > 0 }

        assertEquals(listOf("Signal Lost", "Starward Station", "Signal Lost", "Streamly"), lists.map { it.titles().first() })
        assertEquals("Signal Lost", b.imageSliderMovieFragment.findViewById<TextView>(R.id.title_single_movie_slider).text)

        // Taps each list's first card in turn and collects the activity it started, in order
        // trends, series, providers.
        val opened = listOf(b.recyclerTrends, b.recyclerTvSeries, b.recyclerProviders).map {
            it.getChildAt(0).performClick()
            shadowOf(activity).nextStartedActivity
        }
        assertEquals(MovieInfoActivity::class.java.name, opened[0].component!!.className)
        assertEquals(9111, opened[0].getIntExtra("movieId", 0))
        assertEquals(SerieInfoActivity::class.java.name, opened[1].component!!.className)
        assertEquals(9202, opened[1].getIntExtra("serieId", 0))
        assertEquals(ProvidersInfoActivity::class.java.name, opened[2].component!!.className)
        assertEquals("8", opened[2].getStringExtra("ProviderId"))
    }

    /** A sandbox of its own, so RetrofitInitializer is built anew and reads the closed port. */
    @Test
    @Config(instrumentedPackages = ["com.talretix.android.movieboxapp.utils"])
    fun failedRequestsShowEachSectionsErrorChild() {
        // Port 0 gets a free port from the system, and use closes the socket, so nothing listens
        // there afterward.
        val closedPort = ServerSocket(0).use { it.localPort }
        val host = System.getProperty("tmdb.api.url")
        System.setProperty("tmdb.api.url", "http://127.0.0.1:$closedPort/3/")
        // The read must happen while the property points at the closed port; the previous value is
        // restored right after, so later tests see the original setting.
        RetrofitInitializer.retrofit
        if (host == null) System.clearProperty("tmdb.api.url") else System.setProperty("tmdb.api.url", host)

        val (b, _) = showHome()
        // Child 2 is the error child in every section.
        idleUntil { b.sections().all { it.displayedChild == 2 } }
    }

    @Test
    fun playedTitleShowsInTheHistory() {
        TmdbServer.startForApp()
        // Season "1" and episode "2" of this row are shown below as S1E2.
        history(History(null, "9202", "Starward Station", "tv", "1", "2", "/s9202p.jpg"))
        val (b, _) = showHome()

        idleUntil { b.recyclerHistory.childCount == 1 }
        assertEquals(View.VISIBLE, b.historyLinear.visibility)
        assertEquals(listOf("Starward Station"), b.recyclerHistory.titles())
        assertEquals("S1E2", b.recyclerHistory.getChildAt(0).findViewById<TextView>(R.id.text_tv).text)
    }

    @Test
    fun emptyHistoryHidesItsSection() {
        TmdbServer.startForApp()
        history()
        val (b, _) = showHome()

        idleUntil { b.historyLinear.visibility == View.GONE }
        assertEquals(View.GONE, b.viewFlipperHistory.visibility)
    }

    @Test
    fun leavingHomeBeforeTheSliderLoadsAndComingBackShowsIt() {
        TmdbServer.startForApp()
        val fragment = HomeFragment()
        val manager = hostFragment(fragment).get().supportFragmentManager
        // Replacing the fragment with a blank one and adding it to the back stack destroys its
        // view but keeps the instance; commit is asynchronous, so executePendingTransactions
        // applies it.
        manager.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        manager.executePendingTransactions()
        // The upcoming-movies data arrives while the fragment has no view.
        idleUntil { fragment.movieViewModel.upComingMovies.value != null }

        // Popping the back stack creates a new view, which must show the slider from data that
        // arrived while the fragment was away.
        manager.popBackStackImmediate()
        val slider = FragmentHomeBinding.bind(fragment.requireView()).imageSliderMovieFragment
        idleUntil { slider.childCount > 0 }
    }

    @Test
    fun ratePromptHidesOnceRated() {
        TmdbServer.startForApp()
        val (b, activity) = showHome()
        assertEquals(View.VISIBLE, b.rateLayout.visibility)

        // Rating opens a VIEW intent; a second, fresh fragment then hides the prompt, so the rated
        // state outlives the first fragment.
        b.rateNow.performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        assertEquals(View.GONE, showHome().first.rateLayout.visibility)
    }
}
