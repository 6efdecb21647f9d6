/*
 * Retrofit endpoint for one movie's details. movieId fills the path, api_key and language go as
 * query parameters, and the body is parsed into Movie inside a coroutine.
 */
package com.talretix.android.movieboxapp.ui.movieInfo

import com.talretix.android.movieboxapp.data.model.movie.Movie
import com.talretix.android.movieboxapp.utils.LocaleUtils
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface MovieService {
    @GET("movie/{movie_id}")
    suspend fun getMovieInfo(
        @Path("movie_id") movieId: Int,
        @Query("api_key") apiKey: String = "YOUR_TMDB_API_KEY",
        @Query("language") language: String = LocaleUtils.getLanguage()
    ): Movie
}
