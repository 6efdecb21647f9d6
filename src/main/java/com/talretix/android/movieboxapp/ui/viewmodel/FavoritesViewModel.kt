/*
 * Reads and writes one user's favorites in Firestore and publishes them as LiveData. favorite
 * follows the single item that checkFavorite, saveFavorite and removeFavorite act on, while
 * favorites holds the full list from getFavorites. Values change only after Firestore reports
 * success, so a failed call leaves the old value in place.
 */
package com.talretix.android.movieboxapp.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.firestore.FirebaseFirestore
import com.talretix.android.movieboxapp.data.model.Favorite

/**
 * The user's favorites live in the Firestore collection users/{userId}/favorites.
 */
class FavoritesViewModel(userId: String) : ViewModel() {

    private val favoritesCollection = FirebaseFirestore.getInstance()
        .collection("users").document(userId).collection("favorites")

    private val _favorite = MutableLiveData<Favorite?>()
    // The saved copy of the favorite last checked, with its document id, or null when not saved.
    val favorite: LiveData<Favorite?>
        get() = _favorite

    private val _favorites = MutableLiveData<List<Favorite>>()
    val favorites: LiveData<List<Favorite>>
        get() = _favorites

    fun checkFavorite(favorite: Favorite) {
        // A favorite is matched on mediaId and type together. When several documents match, only
        // the first is used.
        favoritesCollection
            .whereEqualTo("mediaId", favorite.mediaId)
            .whereEqualTo("type", favorite.type)
            .get()
            .addOnSuccessListener { result ->
                _favorite.value = result.documents.firstOrNull()?.let {
                    it.toObject(Favorite::class.java)?.copy(id = it.id)
                }
            }
    }

    fun saveFavorite(favorite: Favorite) {
        // add creates a document with a generated id on every call, and nothing here checks for an
        // existing match.
        favoritesCollection.add(favorite).addOnSuccessListener {
            _favorite.value = favorite.copy(id = it.id)
        }
    }

    fun removeFavorite(favorite: Favorite) {
        // favorite.id must be set, as it is on values that come from checkFavorite or
        // saveFavorite. A null id throws before any request is made.
        favoritesCollection.document(favorite.id!!).delete().addOnSuccessListener {
            _favorite.value = null
        }
    }

    fun getFavorites() {
        favoritesCollection.get().addOnSuccessListener { result ->
            _favorites.value = result.documents.mapNotNull {
                it.toObject(Favorite::class.java)?.copy(id = it.id)
            }
        }
    }
}
