package com.talretix.android.movieboxapp.ui.creditMovie

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * id is required, while poster_path and title may be null.
 */
@JsonClass(generateAdapter = true)
data class CreditMovie(
    val id: Int,
    @Json(name = "poster_path") val posterPath: String?,
    val title: String?
)
