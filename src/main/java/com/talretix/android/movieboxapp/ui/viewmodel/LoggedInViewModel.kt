/*
 * Publishes the Firebase user who was signed in when this view model was created. The value is
 * read once, in the initializer, and nothing here updates it later.
 */
package com.talretix.android.movieboxapp.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

class LoggedInViewModel(application: Application) : AndroidViewModel(application) {

    private val _firebaseUser = MutableLiveData<FirebaseUser?>(FirebaseAuth.getInstance().currentUser)
    val firebaseUser: LiveData<FirebaseUser?>
        get() = _firebaseUser
}
