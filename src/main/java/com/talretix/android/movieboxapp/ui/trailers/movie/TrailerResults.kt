/*
 * results must be present and non-null; each entry parses as Trailer.
 */
package com.talretix.android.movieboxapp.ui.trailers.movie

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrailerResults(
    val results: List<Trailer>
)
