/*
 * One entry of PersonImageResults' profiles; both file_path and vote_count may be null.
 */
package com.talretix.android.movieboxapp.ui.images.personImage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonImage(
    @Json(name = "file_path") val filePath: String?,
    @Json(name = "vote_count") val voteCount: Int?
)
