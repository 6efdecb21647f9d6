/*
 * Holds one trending entry: poster path, id and media type are required, while name and title may
 * be null.
 */
package com.talretix.android.movieboxapp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Trend(

    @Json(name = "poster_path")
    val posterPath: String,

    val name: String?,

    val title: String?,

    val id: Int,

    @Json(name = "media_type")
    val mediaType: String
)
