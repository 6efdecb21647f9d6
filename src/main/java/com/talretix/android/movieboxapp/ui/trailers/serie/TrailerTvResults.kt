/*
 * Wraps the results array of a series trailers response for Moshi.
 */
package com.talretix.android.movieboxapp.ui.trailers.serie

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrailerTvResults(
    val results: List<TrailerTv>
)
