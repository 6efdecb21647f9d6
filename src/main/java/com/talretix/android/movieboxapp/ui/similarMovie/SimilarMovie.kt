package com.talretix.android.movieboxapp.ui.similarMovie

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * id is required; poster_path and title may be missing or null.
 */
@JsonClass(generateAdapter = true)
data class SimilarMovie(
    val id: Int,
    @Json(name = "poster_path")
    val posterPath: String?,
    val title: String?
)
