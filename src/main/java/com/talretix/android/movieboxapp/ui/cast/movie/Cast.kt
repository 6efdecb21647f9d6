/*
 * Read by Moshi's generated adapter: id must be present, while profile_path and name may be null.
 */
package com.talretix.android.movieboxapp.ui.cast.movie

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Cast(
    val id: Int,
    @Json(name = "profile_path")
    val profilePath: String?,
    val name: String?
)
