/*
 * Runs TMDBRepository and CastViewModel against TmdbServer, which is started before each test, so
 * every expected value comes from that server's data. The repository tests call suspend functions
 * inside runBlocking. The last test drives a view model and waits for its status to leave LOADING.
 */
package com.talretix.android.movieboxapp.data

import android.os.Looper
import com.talretix.android.movieboxapp.data.repository.TMDBRepository
import com.talretix.android.movieboxapp.ui.cast.movie.CastViewModel
import com.talretix.android.movieboxapp.utils.ApiStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.tmdb.TmdbServer

/**
 * TMDBRepository through the app's own Retrofit set-up, against the TMDB stand-in on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class TMDBRepositoryTest {

    @Before
    fun pointTheAppAtTheStandIn() {
        // Before RetrofitInitializer is first touched: it reads tmdb.api.url once.
        TmdbServer.startForApp()
    }

    @Test
    fun popularMoviesComeMostPopularFirst() = runBlocking {
        val movies = TMDBRepository().getPopularMovies()

        assertEquals(12, movies.size)
        assertEquals("Signal Lost", movies.first().title)
        // Comparing the list with its own descending sort checks the order without naming it, and
        // ties cannot fail this check because the sort is stable.
        assertEquals(movies.sortedByDescending { it.popularity }, movies)
    }

    @Test
    fun serieByIdBringsItsGenresNetworksCreatorsAndSeasons() = runBlocking {
        val serie = TMDBRepository().getSerieInfo(9202)

        assertEquals("Starward Station", serie.name)
        assertEquals(listOf("Sci-Fi & Fantasy", "Action & Adventure", "Drama"), serie.genres!!.map { it.name })
        assertEquals("Orbit TV", serie.networks!!.single().name)
        assertEquals("Elias Varga", serie.createdBy!!.single().name)
        assertEquals("Tidewater Television", serie.productionCompanies!!.single().name)
        assertEquals(2, serie.numberOfSeasons)
        assertEquals(6, serie.numberOfEpisodes)
    }

    @Test
    fun searchMatchesAnyPartOfTheTitleWhateverItsCase() = runBlocking {
        val found = TMDBRepository().searchMovies("GLASS")

        // The expected list fixes both which titles match and the order they come in.
        assertEquals(listOf("Orbit of Glass", "Glasshouse Summer"), found.map { it.title })
    }

    @Test
    fun unknownMovieIdSetsTheViewModelStatusToError() {
        val viewModel = CastViewModel()

        viewModel.getCast(1)
        // The wait is bounded to ten seconds, so a request that never ends fails the assertion
        // instead of hanging the test.
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.status.value == ApiStatus.LOADING && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            // idle runs the main-looper tasks queued so far, which is where the view model's
            // coroutine resumes and sets its status.
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(ApiStatus.ERROR, viewModel.status.value)
    }
}
