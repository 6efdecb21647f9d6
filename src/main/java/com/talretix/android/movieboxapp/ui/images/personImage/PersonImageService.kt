/*
 * Retrofit interface that fills {person_id} in the path from personId and returns the decoded
 * PersonImageResults, throwing on a network or HTTP failure.
 */
package com.talretix.android.movieboxapp.ui.images.personImage

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * api_key only, like MovieImageService: a language would leave out the images that have none.
 */
interface PersonImageService {
    @GET("person/{person_id}/images")
    suspend fun getPersonImage(
        @Path("person_id") personId: Int,
        @Query("api_key") apiKey: String = "YOUR_TMDB_API_KEY"
    ): PersonImageResults
}
