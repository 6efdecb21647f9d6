/*
 * Retrofit declaration of the credits request for one TV series; api_key and language come from
 * the defaults unless the caller passes them.
 */
package com.talretix.android.movieboxapp.ui.crew.serie

import com.talretix.android.movieboxapp.utils.LocaleUtils
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CrewTvService {
    @GET("tv/{tv_id}/credits")
    suspend fun getCrewTv(@Path("tv_id") serieId: Int,
                            @Query("api_key") apiKey : String = "YOUR_TMDB_API_KEY",
                            @Query("language") language: String = LocaleUtils.getLanguage()
    ): CrewTvResults
}
