/*
 * Signs a user in with email and password and opens MainActivity on success. If sign-in fails
 * because no such user exists, the activity registers the account instead, writes its users/{uid}
 * document, and then opens MainActivity. Any other failure shows its message in a toast. All
 * Firebase listeners are tied to this activity.
 */
package com.talretix.android.movieboxapp.ui.welcome

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.data.model.User
import com.talretix.android.movieboxapp.ui.home.MainActivity

/**
 * The signed-out screen. An email without an account gets one, and its users/{uid} document.
 */
class WelcomeActivity : AppCompatActivity() {

    private val auth = FirebaseAuth.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)

        val editEmail = findViewById<EditText>(R.id.edit_email)
        val editPassword = findViewById<EditText>(R.id.edit_password)
        findViewById<Button>(R.id.button_sign_in).setOnClickListener {
            // The email is trimmed, but the password is taken exactly as typed, spaces included.
            val email = editEmail.text.toString().trim()
            val password = editPassword.text.toString()
            if (email.isEmpty() || password.isEmpty()) {
                Toast.makeText(this, R.string.fill_email_and_password, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            signIn(email, password)
        }
    }

    private fun signIn(email: String, password: String) {
        // Listeners added with an activity are removed when it stops, so a result that arrives
        // after that is dropped.
        auth.signInWithEmailAndPassword(email, password).addOnCompleteListener(this) { task ->
            when {
                task.isSuccessful -> openMain()
                // Only this exception type leads to registration, and any other failure ends in
                // showError.
                task.exception is FirebaseAuthInvalidUserException -> register(email, password)
                else -> showError(task.exception)
            }
        }
    }

    private fun register(email: String, password: String) {
        auth.createUserWithEmailAndPassword(email, password).addOnCompleteListener(this) { task ->
            if (task.isSuccessful) saveUser(task.result.user) else showError(task.exception)
        }
    }

    private fun saveUser(user: FirebaseUser) {
        val document = User(user.uid, user.displayName, user.email, user.photoUrl?.toString())
        // set writes the whole document under the uid key, which is the same path ProfileViewModel
        // reads.
        FirebaseFirestore.getInstance().collection("users").document(user.uid).set(document)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) openMain() else showError(task.exception)
            }
    }

    private fun openMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // finish removes this screen, so Back from MainActivity does not return to the sign-in
        // form.
        finish()
    }

    private fun showError(e: Exception?) {
        Toast.makeText(this, e?.message, Toast.LENGTH_LONG).show()
    }
}
