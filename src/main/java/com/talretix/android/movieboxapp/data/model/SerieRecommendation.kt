/*
 * Holds one recommended series, with the original_name and poster_path keys mapped to camelCase,
 * non-null properties.
 */
package com.talretix.android.movieboxapp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SerieRecommendation (
    val id: Int,
    val name: String,
    @Json(name = "original_name") val originalName: String,
    @Json(name = "poster_path") val posterPath: String
)
