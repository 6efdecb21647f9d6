/*
 * Holds one page of trend results from JSON, with snake_case keys mapped to the camelCase page
 * totals.
 */
package com.talretix.android.movieboxapp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrendsResult(
    val page: Int,
    val results: List<Trend>,
    @Json(name = "total_pages") val totalPages: Int,
    @Json(name = "total_results") val totalResults: Int
)
