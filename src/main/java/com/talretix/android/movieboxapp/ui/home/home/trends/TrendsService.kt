/*
 * Retrofit interface for trending items across all media types for the day, parsed as
 * TrendsResult. api_key and language have defaults, so the call needs no arguments.
 */
package com.talretix.android.movieboxapp.ui.home.home.trends

import com.talretix.android.movieboxapp.data.model.TrendsResult
import com.talretix.android.movieboxapp.utils.LocaleUtils
import retrofit2.http.GET
import retrofit2.http.Query

interface TrendsService {
    @GET("trending/all/day")
    suspend fun getTrendingMoviesAndSeries(
        @Query("api_key") apiKey: String = "YOUR_TMDB_API_KEY",
        @Query("language") language: String = LocaleUtils.getLanguage()
    ): TrendsResult
}
