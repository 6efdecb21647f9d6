/*
 * Wraps the results array of a similar-series response as SimilarTv items.
 */
package com.talretix.android.movieboxapp.ui.similarSerie

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SimilarTvResults(val results: List<SimilarTv>)
