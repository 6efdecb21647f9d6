/*
 * Only id, a string, is required; key and name may be null.
 */
package com.talretix.android.movieboxapp.ui.trailers.movie

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Trailer(
    val id: String,
    val key: String?,
    val name: String?
)
