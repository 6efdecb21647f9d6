/*
 * Holds one page of people search results, with the same fields and Moshi key mapping as the movie
 * search result.
 */
package com.talretix.android.movieboxapp.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter =true)
data class SearchPeopleResult(
    val page: Int,
    val results: List<MediaPeopleSearch>,
    @Json(name = "total_pages")
    val totalPages: Int,
    @Json(name = "total_results")
    val totalResults: Int
)
