/*
 * Retrofit interface that places serieId into the {tv_id} path segment and returns the decoded
 * TvImageResults, or throws on a network or HTTP failure.
 */
package com.talretix.android.movieboxapp.ui.images.tvImages

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * api_key only, like MovieImageService: a language would leave out the images that have none.
 */
interface TvImageService {
    @GET("tv/{tv_id}/images")
    suspend fun getTvImage(
        @Path("tv_id") serieId: Int,
        @Query("api_key") apiKey: String = "YOUR_TMDB_API_KEY"
    ): TvImageResults
}
