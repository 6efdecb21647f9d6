/*
 * Retrofit interface for a person's TV credits by person id, returned as CreditResults. Only
 * personId is required, since api_key and language have default values.
 */
package com.talretix.android.movieboxapp.ui.creditTv

import com.talretix.android.movieboxapp.utils.LocaleUtils
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CreditTvService {
    @GET("person/{person_id}/tv_credits")
    suspend fun getCreditTv(
        @Path("person_id") personId: Int,
        @Query("api_key") apiKey: String = "YOUR_TMDB_API_KEY",
        @Query("language") language: String = LocaleUtils.getLanguage()
    ): CreditResults
}
