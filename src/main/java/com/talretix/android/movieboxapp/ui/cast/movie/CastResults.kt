/*
 * Holds the list of Cast entries found under a JSON cast key.
 */
package com.talretix.android.movieboxapp.ui.cast.movie

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CastResults(val cast: List<Cast>)
