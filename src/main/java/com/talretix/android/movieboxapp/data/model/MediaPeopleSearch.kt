package com.talretix.android.movieboxapp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Same fields as MediaSearch. Only id is required.
 */
@JsonClass(generateAdapter = true)
data class MediaPeopleSearch(
    val id: Int,
    @Json(name = "media_type") val mediaType: String?,
    val overview: String?,
    @Json(name = "poster_path") val posterPath: String?,
    @Json(name = "profile_path") val profilePath: String?,
    val title: String?,
    val name: String?,
    val popularity: Float?,
)
