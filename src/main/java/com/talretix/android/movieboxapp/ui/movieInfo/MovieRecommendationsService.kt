/*
 * Retrofit endpoint for a movie's recommendations. movieId fills the path segment, api_key and
 * language go as query parameters, and the JSON body is parsed into MovieRecommendationsResult.
 * Being suspend, it must be called from a coroutine.
 */
package com.talretix.android.movieboxapp.ui.movieInfo

import com.talretix.android.movieboxapp.data.model.MovieRecommendationsResult
import com.talretix.android.movieboxapp.utils.LocaleUtils
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface MovieRecommendationsService {
    @GET("movie/{movie_id}/recommendations")
    suspend fun getMovieRecommendations(
        @Path("movie_id") movieId: Int,
        @Query("api_key") apiKey: String = "YOUR_TMDB_API_KEY",
        @Query("language") language: String = LocaleUtils.getLanguage()
    ): MovieRecommendationsResult
}
