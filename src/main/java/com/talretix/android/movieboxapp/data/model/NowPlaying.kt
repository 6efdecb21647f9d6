/*
 * One entry of NowPlayingResult's results; id is required, while poster_path and title may be
 * null.
 */
package com.talretix.android.movieboxapp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NowPlaying(
    val id: Int,
    @Json(name = "poster_path") val posterPath: String?,
    val title: String?,
)
