/*
 * Holds one provider entry parsed by Moshi, mapping snake_case JSON keys onto properties; all
 * three are non-null, so a missing key fails parsing.
 */
package com.talretix.android.movieboxapp.ui.home.home.providers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Providers(
    @Json(name = "provider_id") val providerId: Int,
    @Json(name = "logo_path") val logoPath: String,
    @Json(name = "provider_name") val name: String,
)
