/*
 * Retrofit interface for the now-playing list. The suspend function returns the decoded
 * NowPlayingResult or throws on a network or HTTP failure, and callers pass only the values that
 * differ from the api_key and language defaults.
 */
package com.talretix.android.movieboxapp.ui.home.nowplaying

import com.talretix.android.movieboxapp.data.model.NowPlayingResult
import com.talretix.android.movieboxapp.utils.LocaleUtils
import retrofit2.http.GET
import retrofit2.http.Query

interface NowPlayingService {
    @GET("movie/now_playing")
    suspend fun getMoviesOnTheaters(
        @Query("api_key") apiKey: String = "YOUR_TMDB_API_KEY",
        @Query("language") language: String = LocaleUtils.getLanguage()
    ): NowPlayingResult
}
