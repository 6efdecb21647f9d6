/*
 * One page of popular series from JSON, with total_results and total_pages mapped to camel-case
 * properties.
 */
package com.talretix.android.movieboxapp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PopularSeriesResult(
    @Json(name = "total_results")
    val totalResults: Int,
    val page: Int,
    @Json(name = "total_pages")
    val totalPages: Int,
    val results: List<PopularSerie>,
)
