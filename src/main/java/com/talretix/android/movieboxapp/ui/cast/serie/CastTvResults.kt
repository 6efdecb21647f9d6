/*
 * Wrapper for the credits response, holding its required cast list.
 */
package com.talretix.android.movieboxapp.ui.cast.serie

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CastTvResults(
        val cast: List<CastTv>
)
