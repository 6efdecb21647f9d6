package com.talretix.android.movieboxapp.ui.serieInfo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One episode of a season; name and still_path may be null or absent in the JSON.
 */
@JsonClass(generateAdapter = true)
data class Episode(
    val id: Int,
    @Json(name = "episode_number") val episodeNumber: Int,
    val name: String?,
    @Json(name = "still_path") val stillPath: String?
)
