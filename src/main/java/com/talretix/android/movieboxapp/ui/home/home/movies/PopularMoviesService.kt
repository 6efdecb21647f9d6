/*
 * Declares the Retrofit GET for movie/popular, sending api_key and language query parameters and
 * parsing the body into PopularMoviesResult. Both parameters have defaults, and the language
 * default is read from LocaleUtils on each call.
 */
package com.talretix.android.movieboxapp.ui.home.home.movies

import com.talretix.android.movieboxapp.data.model.PopularMoviesResult
import com.talretix.android.movieboxapp.utils.LocaleUtils
import retrofit2.http.GET
import retrofit2.http.Query

interface PopularMoviesService {
    @GET("movie/popular")
    suspend fun getPopularMovies(
        @Query("api_key") apiKey: String = "YOUR_API_KEY",
        @Query("language") language: String = LocaleUtils.getLanguage(),
    ): PopularMoviesResult
}
