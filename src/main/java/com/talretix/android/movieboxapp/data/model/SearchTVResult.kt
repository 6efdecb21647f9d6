/*
 * Holds one page of TV search results, with the total_pages and total_results keys mapped to
 * camelCase properties.
 */
package com.talretix.android.movieboxapp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchTVResult(
    val page: Int,
    val results: List<MediaTVSearch>,
    @Json(name = "total_pages") val totalPages: Int,
    @Json(name = "total_results") val totalResults: Int,
)
