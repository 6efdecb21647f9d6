/*
 * Firestore user profile. The all-defaults constructor permits no-argument creation, @Exclude
 * keeps isNew out of stored documents, and unknown stored fields are ignored.
 */
package com.talretix.android.movieboxapp.data.model

import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
data class User(
    val id: String? = "",
    val name: String? = "",
    val email: String? = "",
    val photoUrl: String? = "",
    @get:Exclude val isNew: Boolean? = false
)
