/*
 * Loads the signed-in user's profile document from Firestore and lets the name be changed. After a
 * successful write, updateName reloads through getFirestoreUser, so observers see the stored name.
 */
package com.talretix.android.movieboxapp.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.talretix.android.movieboxapp.data.model.User

/**
 * The signed-in user's document users/{uid}; null when nobody is signed in or it is missing.
 */
class ProfileViewModel : ViewModel() {

    private val _firestoreUserLiveData = MutableLiveData<User?>()
    val firestoreUserLiveData: LiveData<User?>
        get() = _firestoreUserLiveData

    fun getFirestoreUser() {
        // The current user is read on every call, so a sign-out between calls is noticed here.
        val uid = FirebaseAuth.getInstance().currentUser?.uid
        if (uid == null) {
            _firestoreUserLiveData.value = null
            return
        }
        // Only success is handled, so a failed read leaves the previous value in place.
        FirebaseFirestore.getInstance().collection("users").document(uid).get()
            .addOnSuccessListener { _firestoreUserLiveData.value = it.toObject(User::class.java) }
    }

    /** Stores the name in the signed-in user's document, then reads the document again. */
    fun updateName(name: String) {
        val uid = FirebaseAuth.getInstance().currentUser?.uid ?: return
        // update changes only the name field and fails when the document does not exist. In that
        // case no reload follows.
        FirebaseFirestore.getInstance().collection("users").document(uid).update("name", name)
            .addOnSuccessListener { getFirestoreUser() }
    }
}
