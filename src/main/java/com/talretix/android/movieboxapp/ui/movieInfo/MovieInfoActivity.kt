package com.talretix.android.movieboxapp.ui.movieInfo

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

class MovieInfoActivity : AppCompatActivity() {

    companion object {
        private const val MOVIE_ID = "movieId"
        fun getStartIntent(context: Context, movieId: Int): Intent {
            val intent = Intent(context, MovieInfoActivity::class.java)
            intent.putExtra(MOVIE_ID, movieId)
            return intent
        }
    }
}
