package com.talretix.android.movieboxapp.ui.home.home.providers

import com.squareup.moshi.JsonClass

/**
 * The watch providers list; only results is read.
 */
@JsonClass(generateAdapter = true)
data class ProvidersResults(
    val results: List<Providers>,
)
