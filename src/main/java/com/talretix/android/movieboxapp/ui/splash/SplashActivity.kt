/*
 * Routes the app's entry screen: a signed-in user who opens a themoviedb.org link gets a numeric
 * id pulled from the link and goes straight to the movie, series or person screen. In every other
 * case the screen waits three seconds, then opens the home screen, or the welcome screen when
 * nobody is signed in. The delayed path runs through one main-looper Handler field, which
 * onDestroy clears so a pending jump cannot fire after the activity is gone.
 */
package com.talretix.android.movieboxapp.ui.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.ui.home.MainActivity
import com.talretix.android.movieboxapp.ui.movieInfo.MovieInfoActivity
import com.talretix.android.movieboxapp.ui.personInfo.PersonInfoActivity
import com.talretix.android.movieboxapp.ui.serieInfo.SerieInfoActivity
import com.talretix.android.movieboxapp.ui.welcome.WelcomeActivity
import com.google.firebase.auth.FirebaseAuth

class SplashActivity : AppCompatActivity() {

    /**
     * Stays 0 when the link cannot be parsed; such a link then takes the normal delayed routing.
     */
    var id = 0

    /**
     * Posts to the main looper, so the delayed navigation runs on the UI thread; onDestroy cancels
     * through this single instance.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        val uri = this.intent.data

        // Links are parsed only for a signed-in user; a link opened while signed out takes the
        // else branch and is ignored.
        if (uri != null && FirebaseAuth.getInstance().currentUser != null){
            val url = uri.toString()
            var idText = ""
            try {
                // The id is the numeric prefix of the last path segment, e.g. "123-some-title"
                idText = (url.split("/").toTypedArray().last()).split("-")[0].toInt().toString()
                // Worked case: ".../movie/550-fight-club" has last segment "550-fight-club",
                // prefix "550", so id is 550. A trailing slash leaves an empty last segment, toInt
                // throws, and id stays 0.
                id = (url.split("/").toTypedArray().last()).split("-")[0].toInt()
                Toast.makeText(this, idText, Toast.LENGTH_SHORT).show()
            }catch (e: Exception) {
                e.message?.let { Log.d("SplashActivity", it) }
            }

            // Plain substring match. These branches start the screen immediately and finish(), so
            // back does not return to the splash.
            if (id != 0 && url.contains("https://www.themoviedb.org/movie/")){
                startActivity(MovieInfoActivity.getStartIntent(this, id))
                finish()
            }else if (id != 0 && url.contains("https://www.themoviedb.org/tv/")){
                startActivity(SerieInfoActivity.getStartIntent(this, id))
                finish()
            }else if (id != 0 && url.contains("https://www.themoviedb.org/person/")){
                startActivity(PersonInfoActivity.getStartIntent(this, id))
                finish()
            }else{
                // Signed-in state is read again when the runnable fires, rather than reused from
                // the check above.
                handler.postDelayed({
                    startActivity(
                        if (FirebaseAuth.getInstance().currentUser != null) Intent(
                            this,
                            MainActivity::class.java
                        ) else Intent(
                            this,
                            WelcomeActivity::class.java
                        )
                    )
                    finish()
                }, 3000)
            }

        }else{
            handler.postDelayed({
                startActivity(
                    if (FirebaseAuth.getInstance().currentUser != null) Intent(
                        this,
                        MainActivity::class.java
                    ) else Intent(
                        this,
                        WelcomeActivity::class.java
                    )
                )
                finish()
            }, 3000)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback, so leaving within the 3000 ms window
        // cancels the delayed startActivity.
        handler.removeCallbacksAndMessages(null)
    }
}
