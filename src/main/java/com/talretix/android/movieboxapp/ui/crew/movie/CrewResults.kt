/*
 * Wraps a decoded response whose crew field holds the list of Crew entries.
 */
package com.talretix.android.movieboxapp.ui.crew.movie

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CrewResults(
    val crew: List<Crew>
)
