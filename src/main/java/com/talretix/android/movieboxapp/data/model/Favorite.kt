package com.talretix.android.movieboxapp.data.model

import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties

/**
 * A saved movie, series or person of one user. type is "movie", "tv" or "person". id is the
 * Firestore document id: null until the favorite is saved, and never stored in the document.
 */
@IgnoreExtraProperties
data class Favorite(
    @get:Exclude val id: String? = null,
    val mediaId: Int = 0,
    val type: String = "",
    val name: String? = null,
    val posterPath: String? = null
)
