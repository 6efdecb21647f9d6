package com.talretix.android.movieboxapp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Same keys as SerieRecommendationsResult, with MovieRecommendation items in results.
 */
@JsonClass(generateAdapter = true)
data class MovieRecommendationsResult(

    val page: Int,

    val results: List<MovieRecommendation>,

    @Json(name = "total_pages")
    val totalPages: Int
)
