/*
 * Retrofit declaration of a movie's similar-movies request. The id fills {movie_id}, api_key and
 * language are defaulted query parameters, and the body is read as SimilarMovieResults.
 */
package com.talretix.android.movieboxapp.ui.similarMovie

import com.talretix.android.movieboxapp.utils.LocaleUtils
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SimilarMovieService {
    @GET("movie/{movie_id}/similar")
    suspend fun getSimilarMovie(
        @Path("movie_id") movieId: Int,
        @Query("api_key") apiKey: String = "YOUR_TMDB_API_KEY",
        @Query("language") language: String = LocaleUtils.getLanguage()
    ): SimilarMovieResults
}
