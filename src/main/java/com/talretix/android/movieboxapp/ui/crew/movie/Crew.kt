/*
 * Holds one decoded crew member; only the numeric id is required, and the image path and name may
 * be null.
 */
package com.talretix.android.movieboxapp.ui.crew.movie

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Crew(
    val id: Int,
    @Json(name = "profile_path")
    val profilePath: String?,
    val name: String?
)
