/*
 * Declares the suspend request for upcoming movies. Retrofit sends the key and the device language
 * as query parameters, and Moshi decodes the body into PopularMoviesResult.
 */
package com.talretix.android.movieboxapp.ui.slider

import com.talretix.android.movieboxapp.data.model.PopularMoviesResult
import com.talretix.android.movieboxapp.utils.LocaleUtils
import retrofit2.http.GET
import retrofit2.http.Query

interface UpcomingMoviesService {
    @GET("movie/upcoming")
    suspend fun getUpcomingMovies(
        @Query("api_key") apiKey: String = "YOUR_TMDB_API_KEY",
        @Query("language") language: String = LocaleUtils.getLanguage()
    ): PopularMoviesResult
}
