package com.talretix.android.movieboxapp.ui.home.search

import android.os.Looper
import android.view.View
import android.widget.ViewFlipper
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.ui.home.MainActivity
import com.talretix.android.movieboxapp.ui.movieInfo.MovieInfoActivity
import com.talretix.android.movieboxapp.utils.RetrofitInitializer
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.tmdb.TmdbServer

/**
 * The search tab of the main screen against the TMDB stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    private lateinit var activity: MainActivity
    /**
     * The root view of the fragment the nav host is showing, set in openTheSearchTab before each
     * test.
     */
    private lateinit var tab: View

    @Before
    fun openTheSearchTab() {
        TmdbServer.startForApp()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.searchFragment
        // idle() runs the navigation queued by the item selection, so the search fragment exists
        // before its view is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        tab = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    /**
     * Passing true also submits the query, which starts the search.
     */
    private fun submit(word: String) = tab.findViewById<SearchView>(R.id.search_view).setQuery(word, true)

    private fun awaitChild(child: Int) {
        val flipper = tab.findViewById<ViewFlipper>(R.id.view_flipper)
        // 251 passes of idle plus a 20 ms sleep; the final assertEquals reports the expected and
        // actual child on timeout.
        for (i in 0..250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (flipper.displayedChild == child) return
            Thread.sleep(20)
        }
        assertEquals(child, flipper.displayedChild)
    }

    private fun shown(recycler: Int): List<Any?> =
        (tab.findViewById<RecyclerView>(recycler).adapter as ListAdapter<*, *>).currentList.map {
            // Movie results expose getTitle, while TV and people results expose getName, called by
            // reflection because the list's element type is not known here.
            it.javaClass.getMethod(if (recycler == R.id.recycler_search) "getTitle" else "getName").invoke(it)
        }

    @Test
    fun aWordShowsMoviesThenTvShowsAndPeopleForTheSameWord() {
        // The search tab shows no action bar.
        assertFalse(activity.supportActionBar!!.isShowing)
        submit("ar")
        awaitChild(3)
        assertEquals(listOf("Midnight Cartographer", "The Quiet Harbor"), shown(R.id.recycler_search))

        // The category taps reuse the same word, so only the result kind changes.
        tab.findViewById<View>(R.id.tv_cat).performClick()
        awaitChild(4)
        assertEquals(listOf("Starward Station", "Cold Case Carnival", "Harbor Lights", "The Pickle Jar Gang"),
            shown(R.id.recycler_tv_search))

        tab.findViewById<View>(R.id.people_cat).performClick()
        awaitChild(5)
        assertEquals(listOf("Mara Okonkwo", "Rafael Duarte", "Elias Varga"), shown(R.id.recycler_people_search))
    }

    @Test
    fun aWordThatMatchesNothingShowsNoResults() {
        submit("zzqx")
        awaitChild(1)
    }

    @Test
    fun aFailedRequestShowsTheError() {
        // Requests go through a proxy that is not there, so the call fails as with no network.
        val client = RetrofitInitializer.retrofit.callFactory() as OkHttpClient
        // Pooled connections would skip the proxy, so emptying the pool makes the next request
        // open a new connection that uses the properties below.
        client.connectionPool().evictAll()
        val settings = mapOf("http.proxyHost" to "127.0.0.1", "http.proxyPort" to "9", "http.nonProxyHosts" to "")
        settings.forEach { (key, value) -> System.setProperty(key, value) }
        try {
            submit("ar")
            awaitChild(6)
        } finally {
            // Clearing in finally keeps the proxy settings from reaching later tests even when the
            // wait fails.
            settings.keys.forEach { System.clearProperty(it) }
        }
    }

    @Test
    fun aTappedResultOpensItsDetailScreen() {
        submit("harbor")
        awaitChild(3)
        val recycler = tab.findViewById<RecyclerView>(R.id.recycler_search)
        // Measuring and laying out the list at exactly 1080 by 1920 creates child 0 so it can be
        // tapped.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        recycler.getChildAt(0).performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MovieInfoActivity::class.java.name, started.component!!.className)
        assertEquals(9105, started.getIntExtra("movieId", 0))
    }
}
