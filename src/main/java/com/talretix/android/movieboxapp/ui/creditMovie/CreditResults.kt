/*
 * Wraps the JSON cast array of movie credits for Moshi's generated adapter.
 */
package com.talretix.android.movieboxapp.ui.creditMovie

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditResults(
    val cast: List<CreditMovie>
)
