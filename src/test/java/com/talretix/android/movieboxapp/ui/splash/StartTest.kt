package com.talretix.android.movieboxapp.ui.splash

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.talretix.android.movieboxapp.Ads
import com.talretix.android.movieboxapp.AppUpdateDialog
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.data.model.User
import com.talretix.android.movieboxapp.ui.home.MainActivity
import com.talretix.android.movieboxapp.ui.home.favorites.FavoritesFragment
import com.talretix.android.movieboxapp.ui.home.home.HomeFragment
import com.talretix.android.movieboxapp.ui.home.nowplaying.NowPlayingFragment
import com.talretix.android.movieboxapp.ui.home.search.SearchFragment
import com.talretix.android.movieboxapp.ui.movieInfo.MovieInfoActivity
import com.talretix.android.movieboxapp.ui.welcome.WelcomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.tmdb.TmdbServer
import java.io.File
import java.time.Duration

/**
 * The app's start: splash routing, deep link, sign-in, the copyright notice and the update prompt.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * A single FirebaseAuth instance shared by the setup steps and the tests.
     */
    private val auth = FirebaseAuth.getInstance()

    @Before
    fun signedOut() {
        // Signing out here means each test starts with no current user unless it signs one in
        // itself.
        TmdbServer.startForApp()
        auth.signOut()
    }

    @After
    fun noRemoteConfig() {
        // Clears the config file path, so a file set by an update test is not read by later tests.
        System.clearProperty("remoteconfig.file")
    }

    /**
     * Creating the account also signs it in. The password is fixed; callers pass the email.
     */
    private fun signIn(email: String) =
        auth.createUserWithEmailAndPassword(email, "secret").result.user

    /**
     * Returns the next recorded intent started by the activity, or null if there is none.
     */
    private fun nextStarted(activity: Activity): Intent? =
        shadowOf(activity).nextStartedActivity

    @Test
    fun splashRoutesSignedOutToWelcomeAndSignedInToMain() {
        val signedOut = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances the main looper clock by three seconds, so that delayed routing work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(WelcomeActivity::class.java.name, nextStarted(signedOut)!!.component!!.className)
        assertTrue(signedOut.isFinishing)

        // Once a user is signed in, a second splash routes to MainActivity instead.
        signIn("splash@example.org")
        val signedIn = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(MainActivity::class.java.name, nextStarted(signedIn)!!.component!!.className)
    }

    @Test
    fun movieLinkOpensTheMovieScreenForASignedInUser() {
        signIn("link@example.org")
        // The movie id 9102 comes from the path segment "9102-orbit-of-glass".
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.themoviedb.org/movie/9102-orbit-of-glass"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()

        // No idling is needed here, because the link is routed during setup.
        val started = nextStarted(splash)!!
        assertEquals(MovieInfoActivity::class.java.name, started.component!!.className)
        assertEquals(9102, started.getIntExtra("movieId", 0))
    }

    @Test
    fun welcomeRefusesAnEmptyFieldThenSignsInANewUser() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        welcome.findViewById<EditText>(R.id.edit_email).setText("new@example.org")
        // With the password left empty, sign-in is refused with this toast and no account is
        // created.
        welcome.findViewById<Button>(R.id.button_sign_in).performClick()
        assertEquals(welcome.getString(R.string.fill_email_and_password), ShadowToast.getTextOfLatestToast())
        assertNull(auth.currentUser)

        welcome.findViewById<EditText>(R.id.edit_password).setText("secret")
        welcome.findViewById<Button>(R.id.button_sign_in).performClick()
        // Idling lets the account creation and the follow-up navigation run.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(MainActivity::class.java.name, nextStarted(welcome)!!.component!!.className)
        assertTrue(welcome.isFinishing)
        val uid = auth.currentUser!!.uid
        // Sign-in also writes the user's document under users/<uid>, whose email is checked here.
        val user = FirebaseFirestore.getInstance().collection("users").document(uid).get().result
            .toObject(User::class.java)!!
        assertEquals("new@example.org", user.email)
    }

    @Test
    fun copyrightNoticeAcceptStoresAgreementAndDeclineFinishes() {
        val declined = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A fresh MainActivity shows the notice as its latest dialog; declining finishes the
        // activity.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.decline).performClick()
        assertTrue(declined.isFinishing)

        Robolectric.buildActivity(MainActivity::class.java).setup()
        val notice = ShadowDialog.getLatestDialog()
        notice.findViewById<Button>(R.id.accept).performClick()
        assertFalse(notice.isShowing)
        // Accepting stores the agreement, which Ads.loadAgree then reads back as true.
        assertTrue(Ads.loadAgree(notice.context))

        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The third start shows no new dialog: the latest one is still the notice already
        // accepted.
        assertEquals(notice, ShadowDialog.getLatestDialog())
    }

    /**
     * Writes a temporary JSON config with code2 set to the given code, isForce2 set to "true", and
     * a title and body, then points remoteconfig.file at it. It returns every AppUpdateDialog
     * shown after MainActivity starts.
     */
    private fun updatePromptsAfterStart(code: String): List<AppUpdateDialog> {
        val file = File.createTempFile("remoteconfig", ".json")
        file.writeText("""{"code2": "$code", "isForce2": "true", "title2": "New version", "body2": "Please update"}""")
        System.setProperty("remoteconfig.file", file.path)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getShownDialogs().filterIsInstance<AppUpdateDialog>()
    }

    @Test
    fun forcedUpdateIsPromptedWithoutCancel() {
        // Code "19" must produce exactly one prompt; single() fails on zero or on more than one.
        val prompt = updatePromptsAfterStart("19").single()
        assertTrue(prompt.isShowing)
        assertEquals("New version", prompt.findViewById<android.widget.TextView>(R.id.title).text)
        // A forced update hides the cancel button, so the prompt cannot be dismissed that way.
        assertEquals(View.GONE, prompt.findViewById<Button>(R.id.btn_cancel).visibility)
    }

    @Test
    fun noUpdatePromptAtCode18() {
        // The same config with code "18" shows no prompt at all.
        assertTrue(updatePromptsAfterStart("18").isEmpty())
    }

    @Test
    fun bottomNavigationReachesEachTab() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navigation = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // Home comes last, so the loop also checks returning to the start tab after the others.
        for ((item, fragment) in listOf(
            R.id.searchFragment to SearchFragment::class.java,
            R.id.nowPlayingFragment to NowPlayingFragment::class.java,
            R.id.favoritesFragment to FavoritesFragment::class.java,
            R.id.homeFragment to HomeFragment::class.java
        )) {
            navigation.selectedItemId = item
            shadowOf(Looper.getMainLooper()).idle()
            // After each selection and idle, the host's primary navigation fragment must be the
            // expected fragment class.
            assertEquals(fragment, host.childFragmentManager.primaryNavigationFragment!!.javaClass)
        }
    }
}
