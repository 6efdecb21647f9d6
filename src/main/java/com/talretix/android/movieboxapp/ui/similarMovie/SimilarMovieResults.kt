package com.talretix.android.movieboxapp.ui.similarMovie

import com.squareup.moshi.JsonClass

/**
 * results must be present and non-null; each entry is parsed as SimilarMovie.
 */
@JsonClass(generateAdapter = true)
data class SimilarMovieResults(val results: List<SimilarMovie>)
