/*
 * Holds one popular movie, with the JSON key poster_path mapped to posterPath; all four fields are
 * non-null.
 */
package com.talretix.android.movieboxapp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PopularMovie(
    val popularity: Double,
    @Json(name = "poster_path")
    val posterPath: String,
    val id: Int,
    val title: String,
)
