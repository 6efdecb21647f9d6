/*
 * Wraps one shared Retrofit instance in suspend functions, one per remote query, that coroutine
 * callers use to fetch lists and detail objects. Each method builds a service from its interface
 * with retrofit.create and makes one call. List methods return a single field of the response
 * wrapper (results, cast, crew, backdrops, profiles or episodes) and drop everything else. Detail
 * methods return the whole response object. The only shared state is the retrofit reference, so
 * the methods can be called in any order. No method catches errors, so a failed request or a parse
 * error reaches the calling coroutine as an exception.
 */
package com.talretix.android.movieboxapp.data.repository

import com.talretix.android.movieboxapp.data.model.MediaPeopleSearch
import com.talretix.android.movieboxapp.data.model.MediaSearch
import com.talretix.android.movieboxapp.data.model.MediaTVSearch
import com.talretix.android.movieboxapp.data.model.MovieRecommendation
import com.talretix.android.movieboxapp.data.model.NowPlaying
import com.talretix.android.movieboxapp.data.model.PopularMovie
import com.talretix.android.movieboxapp.data.model.PopularSerie
import com.talretix.android.movieboxapp.data.model.SerieRecommendation
import com.talretix.android.movieboxapp.data.model.Trend
import com.talretix.android.movieboxapp.data.model.movie.Movie
import com.talretix.android.movieboxapp.data.model.serie.Serie
import com.talretix.android.movieboxapp.ui.cast.movie.Cast
import com.talretix.android.movieboxapp.ui.cast.movie.CastService
import com.talretix.android.movieboxapp.ui.cast.serie.CastTv
import com.talretix.android.movieboxapp.ui.cast.serie.CastTvService
import com.talretix.android.movieboxapp.ui.creditMovie.CreditMovie
import com.talretix.android.movieboxapp.ui.creditMovie.CreditMovieService
import com.talretix.android.movieboxapp.ui.creditTv.CreditTv
import com.talretix.android.movieboxapp.ui.creditTv.CreditTvService
import com.talretix.android.movieboxapp.ui.crew.movie.Crew
import com.talretix.android.movieboxapp.ui.crew.movie.CrewService
import com.talretix.android.movieboxapp.ui.crew.serie.CrewTv
import com.talretix.android.movieboxapp.ui.crew.serie.CrewTvService
import com.talretix.android.movieboxapp.ui.home.home.movies.PopularMoviesService
import com.talretix.android.movieboxapp.ui.home.home.providers.Providers
import com.talretix.android.movieboxapp.ui.home.home.providers.ProvidersService
import com.talretix.android.movieboxapp.ui.home.home.series.PopularSeriesService
import com.talretix.android.movieboxapp.ui.home.home.trends.TrendsService
import com.talretix.android.movieboxapp.ui.home.nowplaying.NowPlayingService
import com.talretix.android.movieboxapp.ui.home.search.SearchService
import com.talretix.android.movieboxapp.ui.images.movieImage.MovieImage
import com.talretix.android.movieboxapp.ui.images.movieImage.MovieImageService
import com.talretix.android.movieboxapp.ui.images.personImage.PersonImage
import com.talretix.android.movieboxapp.ui.images.personImage.PersonImageService
import com.talretix.android.movieboxapp.ui.images.tvImages.TvImage
import com.talretix.android.movieboxapp.ui.images.tvImages.TvImageService
import com.talretix.android.movieboxapp.ui.movieInfo.MovieRecommendationsService
import com.talretix.android.movieboxapp.ui.movieInfo.MovieService
import com.talretix.android.movieboxapp.ui.personInfo.Person
import com.talretix.android.movieboxapp.ui.personInfo.PersonService
import com.talretix.android.movieboxapp.ui.serieInfo.Episode
import com.talretix.android.movieboxapp.ui.serieInfo.SeasonService
import com.talretix.android.movieboxapp.ui.serieInfo.SerieRecommendationsService
import com.talretix.android.movieboxapp.ui.serieInfo.SeriesService
import com.talretix.android.movieboxapp.ui.similarMovie.SimilarMovie
import com.talretix.android.movieboxapp.ui.similarMovie.SimilarMovieService
import com.talretix.android.movieboxapp.ui.similarSerie.SimilarTv
import com.talretix.android.movieboxapp.ui.similarSerie.SimilarTvService
import com.talretix.android.movieboxapp.ui.slider.UpcomingMoviesService
import com.talretix.android.movieboxapp.ui.trailers.movie.Trailer
import com.talretix.android.movieboxapp.ui.trailers.movie.TrailerService
import com.talretix.android.movieboxapp.ui.trailers.serie.TrailerTv
import com.talretix.android.movieboxapp.ui.trailers.serie.TrailerTvService
import com.talretix.android.movieboxapp.utils.RetrofitInitializer

/**
 * Nothing is cached here. Every method builds its service again and repeats its request on each
 * call, even with the same id or query.
 */
class TMDBRepository {

    /**
     * Read once per repository instance. Whatever configuration RetrofitInitializer gives this
     * object applies to every service built below.
     */
    private val retrofit = RetrofitInitializer.retrofit

    /**
     * No page argument is passed, so callers get only the single page of results that the service
     * request returns; any paging data in the wrapper is discarded.
     */
    suspend fun getTrendingMoviesAndSeries(): List<Trend>{
        val service = retrofit.create(TrendsService::class.java)
        return service.getTrendingMoviesAndSeries().results
    }

    suspend fun getPopularTVSeries(): List<PopularSerie>{
        val service = retrofit.create(PopularSeriesService::class.java)
        return service.getPopularSeries().results
    }

    suspend fun getPopularMovies(): List<PopularMovie>{
        val service = retrofit.create(PopularMoviesService::class.java)
        return service.getPopularMovies().results
    }

    /**
     * Reuses PopularMovie as the element type, so callers can handle upcoming and popular movies
     * with the same model.
     */
    suspend fun getUpcomingMovies(): List<PopularMovie>{
        val service = retrofit.create(UpcomingMoviesService::class.java)
        return service.getUpcomingMovies().results
    }

    suspend fun getMovieProviders(): List<Providers>{
        val service = retrofit.create(ProvidersService::class.java)
        return service.getMovieProviders().results
    }

    /**
     * Unlike the list methods, this returns the full Serie response rather than one field of it.
     */
    suspend fun getSerieInfo(serieId: Int): Serie{
        val service = retrofit.create(SeriesService::class.java)
        return service.getSerieInfo(serieId)
    }

    suspend fun getMovieInfo(movieId: Int): Movie{
        val service = retrofit.create(MovieService::class.java)
        return service.getMovieInfo(movieId)
    }

    /**
     * The id is passed straight to the service without checks, so an unknown id surfaces as
     * whatever error or empty result the service call produces.
     */
    suspend fun getMovieRecommendations(movieId: Int): List<MovieRecommendation>{
        val service = retrofit.create(MovieRecommendationsService::class.java)
        return service.getMovieRecommendations(movieId).results
    }

    suspend fun getSerieRecommendations(serieId: Int): List<SerieRecommendation>{
        val service = retrofit.create(SerieRecommendationsService::class.java)
        return service.getSerieRecommendations(serieId).results
    }

    /**
     * Both arguments go to one request, and only its episodes list is returned. For example,
     * serieId 10 and seasonNumber 2 fetch that single season, and the other season fields in the
     * response are not exposed.
     */
    suspend fun getSeasonEpisodes(serieId: Int, seasonNumber: Int): List<Episode>{
        val service = retrofit.create(SeasonService::class.java)
        return service.getSeason(serieId, seasonNumber).episodes
    }

    suspend fun getMoviesInTheaters(): List<NowPlaying>{
        val service = retrofit.create(NowPlayingService::class.java)
        return service.getMoviesOnTheaters().results
    }

    /**
     * Only the cast field of the response is returned. Any other fields of that response are not
     * available through this method.
     */
    suspend fun getCreditMovie(personId: Int): List<CreditMovie>{
        val service = retrofit.create(CreditMovieService::class.java)
        return service.getCreditMovie(personId).cast
    }

    suspend fun getCreditTv(personId: Int): List<CreditTv>{
        val service = retrofit.create(CreditTvService::class.java)
        return service.getCreditTv(personId).cast
    }

    /**
     * Series cast and crew come from separate services, so a screen showing both needs this call
     * and getCrewTv.
     */
    suspend fun getCastTv(serieId: Int): List<CastTv>{
        val service = retrofit.create(CastTvService::class.java)
        return service.getCastTv(serieId).cast
    }

    /**
     * Movie counterpart of getCastTv. It pairs with getCrew in the same way, one request each.
     */
    suspend fun getCast(movieId: Int) : List<Cast> {
        val service = retrofit.create(CastService::class.java)
        return service.getCast(movieId).cast
    }

    suspend fun getCrewTv(serieId: Int) : List<CrewTv> {
        val service = retrofit.create(CrewTvService::class.java)
        return service.getCrewTv(serieId).crew
    }

    suspend fun getCrew(movieId: Int) : List<Crew> {
        val service = retrofit.create(CrewService::class.java)
        return service.getCrew(movieId).crew
    }

    /**
     * Returns only the backdrops list of the image response. Other image groups in that response
     * are dropped.
     */
    suspend fun getMovieImage(movieId: Int) : List<MovieImage> {
        val service = retrofit.create(MovieImageService::class.java)
        return service.getMovieImage(movieId).backdrops
    }

    suspend fun getTvImage(serieId: Int) : List<TvImage> {
        val service = retrofit.create(TvImageService::class.java)
        return service.getTvImage(serieId).backdrops
    }

    /**
     * People images are read from the profiles field rather than backdrops, so this method differs
     * from getMovieImage and getTvImage.
     */
    suspend fun getPersonImage(personId: Int) : List<PersonImage> {
        val service = retrofit.create(PersonImageService::class.java)
        return service.getPersonImage(personId).profiles
    }

    /**
     * Movie and series lookups use different services and element types, so a movie id must not be
     * passed to getSimilarTv or the reverse.
     */
    suspend fun getSimilarMovie(movieId: Int): List<SimilarMovie>{
        val service = retrofit.create(SimilarMovieService::class.java)
        return service.getSimilarMovie(movieId).results
    }

    suspend fun getSimilarTv(serieId: Int): List<SimilarTv>{
        val service = retrofit.create(SimilarTvService::class.java)
        return service.getSimilarTv(serieId).results
    }

    /**
     * Returns the results list as given by the service, in its order, with no filtering by video
     * type.
     */
    suspend fun getTrailerTv(serieId: Int): List<TrailerTv>{
        val service = retrofit.create(TrailerTvService::class.java)
        return service.getTrailerTv(serieId).results
    }

    suspend fun getTrailer(movieId: Int): List<Trailer>{
        val service = retrofit.create(TrailerService::class.java)
        return service.getTrailer(movieId).results
    }

    /**
     * Returns the whole Person response, like getMovieInfo and getSerieInfo.
     */
    suspend fun getPersonInfo(personId: Int): Person{
        val service = retrofit.create(PersonService::class.java)
        return service.getPersonInfo(personId)
    }

    /**
     * The query is passed unchanged as a named argument; an empty or blank string is not checked
     * here, so the service decides what it returns.
     */
    suspend fun searchMovies(query: String): List<MediaSearch>{
        val service = retrofit.create(SearchService::class.java)
        return service.searchMovies(query = query).results
    }

    /**
     * Uses the same SearchService interface as searchMovies but builds its own instance. Only the
     * TV search endpoint's results are returned.
     */
    suspend fun searchTV(query: String): List<MediaTVSearch>{
        val service = retrofit.create(SearchService::class.java)
        return service.searchTV(query = query).results
    }

    /**
     * Third user of SearchService. Like the other two search methods, it returns only the results
     * field for the given query.
     */
    suspend fun searchPeople(query: String): List<MediaPeopleSearch>{
        val service = retrofit.create(SearchService::class.java)
        return service.searchPeople(query = query).results
    }
}
