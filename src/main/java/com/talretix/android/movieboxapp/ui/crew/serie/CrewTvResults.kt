/*
 * Wraps the response's crew array, decoded as a list of CrewTv.
 */
package com.talretix.android.movieboxapp.ui.crew.serie

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CrewTvResults(
    val crew: List<CrewTv>
)
