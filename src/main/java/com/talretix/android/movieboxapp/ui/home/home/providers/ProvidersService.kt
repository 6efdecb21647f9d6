/*
 * Retrofit interface for the list of movie watch providers. It takes no path values, and api_key
 * and language have defaults, so a call needs no arguments.
 */
package com.talretix.android.movieboxapp.ui.home.home.providers

import com.talretix.android.movieboxapp.utils.LocaleUtils
import retrofit2.http.GET
import retrofit2.http.Query

interface ProvidersService {
    @GET("watch/providers/movie")
    suspend fun getMovieProviders(
        @Query("api_key") apiKey: String = "YOUR_TMDB_API_KEY",
        @Query("language") language: String = LocaleUtils.getLanguage()
    ): ProvidersResults
}
