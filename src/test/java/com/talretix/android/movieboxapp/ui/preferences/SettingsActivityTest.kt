/*
 * Robolectric tests for the settings screen with a freshly created, signed-in user. They cover
 * renaming through the name dialog, refusing a blank name, and the about screen with its two
 * links. signIn writes a user document named "Ada" before each test, and the tests compare that
 * document with the action bar title to see whether a rename reached both.
 */
package com.talretix.android.movieboxapp.ui.preferences

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.view.View
import androidx.preference.PreferenceFragmentCompat
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.data.model.User
import com.talretix.android.movieboxapp.ui.preferences.about.AboutActivity
import com.talretix.android.movieboxapp.ui.preferences.main.SettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    /**
     * The signed-in user's Firestore document. It is created in signIn and read by the tests to
     * see what a rename wrote.
     */
    private lateinit var userDoc: com.google.firebase.firestore.DocumentReference

    @Before
    fun signIn() {
        val email = "settings${System.nanoTime()}@test.example"
        val uid = FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1").result.user!!.uid
        userDoc = FirebaseFirestore.getInstance().collection("users").document(uid)
        // Gives the screen the name "Ada" to show before any rename.
        userDoc.set(User(uid, "Ada", email, null))
    }

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * Idling lets the preference fragment attach and the user's name load before the title is
     * read.
     */
    private fun openSettings(): Pair<SettingsActivity, PreferenceFragmentCompat> {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val preferences = activity.supportFragmentManager.findFragmentById(R.id.container_settings)
        return activity to preferences as PreferenceFragmentCompat
    }

    /**
     * Row 0 of the preference list opens the name dialog. The final idle lets the save and the
     * title update run before the test asserts.
     */
    private fun changeName(preferences: PreferenceFragmentCompat, name: String) {
        preferences.listView.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edit_new_name).setText(name)
        dialog.findViewById<Button>(R.id.button_save).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theTitleIsTheUsersNameAndFollowsANewName() {
        val (activity, preferences) = openSettings()
        assertEquals("Ada", activity.supportActionBar!!.title)

        changeName(preferences, "Grace Hopper")

        assertEquals("Grace Hopper", userDoc.get().result.getString("name"))
        assertEquals("Grace Hopper", activity.supportActionBar!!.title)
        // A successful save closes the dialog.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun anEmptyNameIsRefused() {
        val (activity, preferences) = openSettings()

        // Two spaces count as an empty name, so the name is refused.
        changeName(preferences, "  ")

        assertEquals("Enter a name", ShadowToast.getTextOfLatestToast())
        // After a refusal the dialog stays open for another try, and neither the stored name nor
        // the title changes.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("Ada", userDoc.get().result.getString("name"))
        assertEquals("Ada", activity.supportActionBar!!.title)
    }

    @Test
    fun aboutShowsTheVersionAndOpensItsTwoLinks() {
        val (settings, preferences) = openSettings()
        // Row 1 opens AboutActivity. That screen is then built from the recorded intent, so it
        // receives exactly what settings sent.
        preferences.listView.getChildAt(1).performClick()
        val started = shadowOf(settings).nextStartedActivity
        assertEquals(AboutActivity::class.java.name, started.component!!.className)

        val about = Robolectric.buildActivity(AboutActivity::class.java, started).setup().get()
        assertEquals("Version 1.0", about.findViewById<TextView>(R.id.text_version).text.toString())
        about.findViewById<View>(R.id.button_github).performClick()
        val github = shadowOf(about).nextStartedActivity
        about.findViewById<View>(R.id.image_the_movie_db).performClick()
        val theMovieDb = shadowOf(about).nextStartedActivity
        // For the source link, only the view action and the https scheme are checked.
        assertTrue(github.action == Intent.ACTION_VIEW && github.data!!.scheme == "https")
        assertEquals(Intent.ACTION_VIEW, theMovieDb.action)
        assertEquals(Uri.parse("https://www.themoviedb.org/documentation/api"), theMovieDb.data)
    }
}
