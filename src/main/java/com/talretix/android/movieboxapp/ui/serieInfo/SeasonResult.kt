package com.talretix.android.movieboxapp.ui.serieInfo

import com.squareup.moshi.JsonClass

/**
 * episodes must be present and non-null; each entry is parsed as Episode.
 */
@JsonClass(generateAdapter = true)
data class SeasonResult(val episodes: List<Episode>)
