/*
 * Holds one page of series recommendations, with the JSON key total_pages mapped to totalPages.
 */
package com.talretix.android.movieboxapp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SerieRecommendationsResult(

    val page: Int,

    val results: List<SerieRecommendation>,

    @Json(name = "total_pages")
    val totalPages: Int
)
