/*
 * Holds one page of popular movies; Moshi maps the JSON keys total_pages and total_results to
 * these fields.
 */
package com.talretix.android.movieboxapp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PopularMoviesResult(
    val page: Int,
    @Json(name = "total_pages")
    val totalPages: Int,
    val results: List<PopularMovie>,
    @Json(name = "total_results")
    val totalResults: Int,
)
