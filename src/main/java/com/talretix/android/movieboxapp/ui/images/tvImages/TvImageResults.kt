/*
 * Holds the backdrops array of TvImage entries parsed from a JSON response.
 */
package com.talretix.android.movieboxapp.ui.images.tvImages

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TvImageResults(
    val backdrops: List<TvImage>,
)
