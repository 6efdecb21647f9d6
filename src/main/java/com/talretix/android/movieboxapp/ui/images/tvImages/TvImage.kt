/*
 * One image entry, holding a file path and a vote count that may both be null and are read from
 * snake_case JSON keys.
 */
package com.talretix.android.movieboxapp.ui.images.tvImages

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TvImage(
    @Json(name = "file_path")
    val filePath: String?,
    @Json(name = "vote_count")
    val voteCount: Int?,
)
