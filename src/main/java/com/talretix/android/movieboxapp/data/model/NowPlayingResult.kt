package com.talretix.android.movieboxapp.data.model

import com.squareup.moshi.JsonClass

/**
 * All three fields are required and must be non-null, as NowPlayingResultJsonAdapter reads them.
 */
@JsonClass(generateAdapter = true)
data class NowPlayingResult(
    val dates: Dates,
    val page: Int,
    val results: List<NowPlaying>,
)
