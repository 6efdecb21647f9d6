/*
 * Retrofit endpoint that suspends while fetching a series' credits by id; the language defaults to
 * LocaleUtils.getLanguage(), evaluated on every call.
 */
package com.talretix.android.movieboxapp.ui.cast.serie

import com.talretix.android.movieboxapp.utils.LocaleUtils
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CastTvService {

    @GET("tv/{tv_id}/credits")
    suspend fun getCastTv(
            @Path("tv_id") serieId: Int,
            @Query("api_key") apiKey: String = "YOUR_TMDB_API_KEY",
            @Query("language") language: String = LocaleUtils.getLanguage()
    ): CastTvResults

}
