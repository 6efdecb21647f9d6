package com.talretix.android.movieboxapp.ui.images.personImage

import com.squareup.moshi.JsonClass

/**
 * A person's images come under profiles. The list is required.
 */
@JsonClass(generateAdapter = true)
data class PersonImageResults(
    val profiles: List<PersonImage>,
)
