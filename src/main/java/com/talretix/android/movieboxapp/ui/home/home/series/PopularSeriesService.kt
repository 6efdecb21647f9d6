/*
 * Retrofit interface for the popular TV series list, parsed as PopularSeriesResult. api_key and
 * language have default values, so the call needs no arguments.
 */
package com.talretix.android.movieboxapp.ui.home.home.series

import com.talretix.android.movieboxapp.data.model.PopularSeriesResult
import com.talretix.android.movieboxapp.utils.LocaleUtils
import retrofit2.http.GET
import retrofit2.http.Query

interface PopularSeriesService {
    @GET("tv/popular")
    suspend fun getPopularSeries(
        @Query("api_key") apiKey: String = "YOUR_TMDB_API_KEY",
        @Query("language") language: String = LocaleUtils.getLanguage()
    ): PopularSeriesResult
}
