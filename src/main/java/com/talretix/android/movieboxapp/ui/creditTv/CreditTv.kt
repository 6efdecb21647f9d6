/*
 * One TV credit: its id, name and poster path, read from poster_path in JSON.
 */
package com.talretix.android.movieboxapp.ui.creditTv

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditTv(
    val id: Int,
    @Json(name = "poster_path") val posterPath: String?,
    val name: String?
)
