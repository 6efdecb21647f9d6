/*
 * One series crew member decoded from JSON; only id is required, while the image path and name may
 * be null.
 */
package com.talretix.android.movieboxapp.ui.crew.serie

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CrewTv(
    val id: Int,
    @Json(name = "profile_path") val profilePath: String?,
    val name: String?,
)
