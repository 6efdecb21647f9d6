/*
 * Retrofit endpoint for one TV season. serieId and seasonNumber fill the path, so 1399 and 2
 * request tv/1399/season/2, and the body becomes a SeasonResult.
 */
package com.talretix.android.movieboxapp.ui.serieInfo

import com.talretix.android.movieboxapp.utils.LocaleUtils
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SeasonService {
    @GET("tv/{tv_id}/season/{season_number}")
    suspend fun getSeason(
        @Path("tv_id") serieId: Int,
        @Path("season_number") seasonNumber: Int,
        @Query("api_key") apiKey: String = "YOUR_TMDB_API_KEY",
        @Query("language") language: String = LocaleUtils.getLanguage()
    ): SeasonResult
}
