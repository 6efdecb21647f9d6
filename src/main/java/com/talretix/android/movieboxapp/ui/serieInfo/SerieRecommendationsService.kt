/*
 * Retrofit declaration of the recommendations request for one series. The id fills {tv_id} in the
 * path, and api_key and language go out as query parameters with defaults, language coming from
 * LocaleUtils.getLanguage().
 */
package com.talretix.android.movieboxapp.ui.serieInfo

import com.talretix.android.movieboxapp.data.model.SerieRecommendationsResult
import com.talretix.android.movieboxapp.utils.LocaleUtils
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SerieRecommendationsService {
    @GET("tv/{tv_id}/recommendations")
    suspend fun getSerieRecommendations(
        @Path("tv_id") serieId: Int,
        @Query("api_key") apiKey: String = "YOUR_TMDB_API_KEY",
        @Query("language") language: String = LocaleUtils.getLanguage()
    ): SerieRecommendationsResult
}
