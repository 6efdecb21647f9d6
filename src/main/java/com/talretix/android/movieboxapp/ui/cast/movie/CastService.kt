/*
 * Retrofit interface that fetches a movie's credits by id as CastResults. api_key and language are
 * query parameters with default values, so callers pass only movieId.
 */
package com.talretix.android.movieboxapp.ui.cast.movie

import com.talretix.android.movieboxapp.utils.LocaleUtils
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CastService {
    @GET("movie/{movie_id}/credits")
    suspend fun getCast(
        @Path("movie_id") movieId: Int,
        @Query("api_key") apiKey: String = "YOUR_TMDB_API_KEY",
        @Query("language") language: String = LocaleUtils.getLanguage()
    ): CastResults
}
