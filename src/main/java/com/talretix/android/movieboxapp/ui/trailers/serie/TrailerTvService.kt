/*
 * Declares the suspend request for one series' videos. serieId fills the path, the key and device
 * language go as query parameters, and the body decodes into TrailerTvResults.
 */
package com.talretix.android.movieboxapp.ui.trailers.serie

import com.talretix.android.movieboxapp.utils.LocaleUtils
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TrailerTvService {
    @GET("tv/{tv_id}/videos")
    suspend fun getTrailerTv(
        @Path("tv_id") serieId: Int,
        @Query("api_key") apiKey: String = "YOUR_TMDB_API_KEY",
        @Query("language") language: String = LocaleUtils.getLanguage()
    ): TrailerTvResults
}
