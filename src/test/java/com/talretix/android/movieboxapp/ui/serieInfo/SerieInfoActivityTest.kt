/*
 * Robolectric tests for the series screen against the local TMDB server. They check the name and
 * every tab, the season and episode dialogs leading to the stream intent, the loading states, and
 * the error state for an unknown id. Lists are found with recyclerIn rather than by id, because
 * the tabs and dialogs reach them through different layouts. waitFor advances the main looper so
 * that asynchronous loads and newly opened dialogs get laid out.
 */
package com.talretix.android.movieboxapp.ui.serieInfo

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.databinding.ActivityPersonInfoBinding
import com.talretix.android.movieboxapp.ui.crew.serie.CrewTvViewModel
import com.talretix.android.movieboxapp.ui.home.statusesOf
import com.talretix.android.movieboxapp.ui.images.tvImages.TvImageViewModel
import com.talretix.android.movieboxapp.ui.similarSerie.SimilarTvViewModel
import com.talretix.android.movieboxapp.ui.stream.StreamActivity
import com.talretix.android.movieboxapp.ui.trailers.serie.TrailerTvViewModel
import com.talretix.android.movieboxapp.utils.ApiStatus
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
import org.robolectric.shadows.ShadowDialog
import stubs.tmdb.TmdbServer

/**
 * The series screen against the TMDB stand-in: 9202 is "Starward Station", two seasons of three
 * episodes each.
 */
@RunWith(RobolectricTestRunner::class)
class SerieInfoActivityTest {

    @Before
    fun pointTheAppAtTheStandIn() {
        TmdbServer.startForApp()
    }

    /**
     * Polls for up to ten seconds. The closing assertTrue evaluates the condition once more, so a
     * timeout fails the test.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            // idleFor also runs the frames that lay out a newly shown dialog.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private fun open(serieId: Int): SerieInfoActivity {
        val intent = SerieInfoActivity.getStartIntent(RuntimeEnvironment.getApplication(), serieId)
        return Robolectric.buildActivity(SerieInfoActivity::class.java, intent).setup().get()
    }

    /**
     * Binds the activity's inflated root and returns its content part, which holds the toolbar,
     * flipper, tabs and pager.
     */
    private fun content(activity: SerieInfoActivity) =
        ActivityPersonInfoBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).content

    /**
     * Searches depth-first and returns the first RecyclerView in child order, or null if the tree
     * has none.
     */
    private fun recyclerIn(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recyclerIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun showsTheSeriesNameAndEveryTabsItems() {
        val activity = open(9202)
        val content = content(activity)
        waitFor { content.toolbar.title == "Starward Station" }
        // Child 1 of the flipper is the loaded content.
        assertEquals(1, content.viewFlipper.displayedChild)
        assertEquals(7, content.tabLayout.tabCount)

        for (tab in 1..6) {
            content.viewPager.setCurrentItem(tab, false)
            // The fragment is looked up afresh on each poll, because it may not exist yet right
            // after the page switch.
            val fragment = { activity.supportFragmentManager.findFragmentByTag("f$tab") }
            waitFor {
                val list = fragment()?.view?.let { recyclerIn(it) }
                // Each tab's list has a ViewFlipper as its parent, and the tab counts as loaded
                // once that flipper shows child 2. The cast fails the test if the parent is any
                // other type.
                list != null && (list.adapter?.itemCount ?: 0) > 0 &&
                    (list.parent as ViewFlipper).displayedChild == 2
            }
        }
    }

    @Test
    fun seasonsThenEpisodesAndPlaySendsSeasonAndEpisode() {
        val activity = open(9202)
        waitFor { activity.supportFragmentManager.findFragmentByTag("f0")?.view != null }
        val details = activity.supportFragmentManager.findFragmentByTag("f0")!!.requireView()
        assertEquals("Created by: Elias Varga", details.findViewById<TextView>(R.id.text_created_by).text.toString())
        // This button opens a dialog listing the seasons.
        details.findViewById<View>(R.id.btnSeason).performClick()
        val seasonsDialog = ShadowDialog.getLatestDialog()
        val seasons = recyclerIn(seasonsDialog.window!!.decorView)!!
        assertEquals(2, seasons.adapter!!.itemCount)
        // The dialog's rows exist only after it has been laid out, so the test waits for the
        // holder at position 1.
        waitFor { seasons.findViewHolderForAdapterPosition(1) != null }
        seasons.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Picking a season replaces the latest dialog with one listing that season's episodes.
        waitFor { ShadowDialog.getLatestDialog() != seasonsDialog }

        val episodes = recyclerIn(ShadowDialog.getLatestDialog().window!!.decorView)!!
        assertEquals(3, episodes.adapter!!.itemCount)
        waitFor { episodes.findViewHolderForAdapterPosition(2) != null }
        // Positions are zero-based, while the extras are one-based: season position 1 becomes "2"
        // and episode position 2 becomes "3".
        episodes.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.play).performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(StreamActivity::class.java.name, started.component!!.className)
        assertEquals("9202", started.getStringExtra("tmdb_id"))
        assertEquals("tv", started.getStringExtra("type"))
        assertEquals("2", started.getStringExtra("season"))
        assertEquals("3", started.getStringExtra("episode"))
    }

    @Test
    fun theTabsAreLoadingWhileTheirRequestsRun() {
        // SerieRecommendationsViewModel is in this test's own package, so it needs no import.
        val seen = listOf(
            CrewTvViewModel().run { status.statusesOf { getCrewTv(9202) } },
            TrailerTvViewModel().run { status.statusesOf { getTrailer(9202) } },
            SimilarTvViewModel().run { status.statusesOf { getSimilarTv(9202) } },
            TvImageViewModel().run { status.statusesOf { getTvImage(9202) } },
            SerieRecommendationsViewModel().run { status.statusesOf { getSerieRecommendations(9202) } }
        )
        assertEquals(List(5) { ApiStatus.LOADING }, seen.map { it.firstOrNull() })
        waitFor { seen.all { it.last() != ApiStatus.LOADING } }
    }

    @Test
    fun anUnknownIdShowsTheErrorChild() {
        // Id 1 is unknown to the TMDB server, so the flipper must switch to its error child, 2.
        val content = content(open(1))
        waitFor { content.viewFlipper.displayedChild == 2 }
    }
}
