/*
 * Top-level image response whose backdrops list is required when decoded.
 */
package com.talretix.android.movieboxapp.ui.images.movieImage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MovieImageResults(

    val backdrops: List<MovieImage>
)
