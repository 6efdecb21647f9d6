package com.talretix.android.movieboxapp.data.model

import com.squareup.moshi.JsonClass

/**
 * The release date window of the now playing list.
 */
@JsonClass(generateAdapter = true)
data class Dates(
    val maximum: String?,
    val minimum: String?,
)
