/*
 * One parsed series entry: a required id plus an optional poster path and name.
 */
package com.talretix.android.movieboxapp.ui.similarSerie

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SimilarTv(
    val id: Int,
    @Json(name = "poster_path") val posterPath: String?,
    val name: String?)
