/*
 * Retrofit interface for the three search endpoints, for movies, TV shows and people. All three
 * take the user's query plus the same api_key and language defaults. Each suspend function returns
 * its own decoded result type and throws on a network or HTTP failure.
 */
package com.talretix.android.movieboxapp.ui.home.search

import com.talretix.android.movieboxapp.data.model.SearchMovieResult
import com.talretix.android.movieboxapp.data.model.SearchPeopleResult
import com.talretix.android.movieboxapp.data.model.SearchTVResult
import com.talretix.android.movieboxapp.utils.LocaleUtils
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchService {
    /**
     * Retrofit URL-encodes the query value, so search text containing spaces or & reaches the
     * server intact.
     */
    @GET("search/movie")
    suspend fun searchMovies(
        @Query("query") query: String,
        @Query("api_key") apiKey: String = "YOUR_TMDB_API_KEY",
        @Query("language") language: String = LocaleUtils.getLanguage()
    ): SearchMovieResult

    @GET("search/tv")
    suspend fun searchTV(
        @Query("query") query: String,
        @Query("api_key") apiKey: String = "YOUR_TMDB_API_KEY",
        @Query("language") language: String = LocaleUtils.getLanguage()
    ): SearchTVResult

    @GET("search/person")
    suspend fun searchPeople(
        @Query("query") query: String,
        @Query("api_key") apiKey: String = "YOUR_TMDB_API_KEY",
        @Query("language") language: String = LocaleUtils.getLanguage()
    ): SearchPeopleResult
}
