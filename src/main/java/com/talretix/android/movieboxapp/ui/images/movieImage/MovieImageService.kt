/*
 * Retrofit endpoint that fetches one movie's images, putting movieId into the path and sending
 * apiKey as a query parameter.
 */
package com.talretix.android.movieboxapp.ui.images.movieImage

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface MovieImageService {
    @GET("movie/{movie_id}/images")
    suspend fun getMovieImage(
        @Path("movie_id") movieId: Int,
        @Query("api_key") apiKey: String = "YOUR_TMDB_API_KEY"
    ): MovieImageResults
}
