package com.talretix.android.movieboxapp.ui.serieInfo

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

class SerieInfoActivity : AppCompatActivity() {

    companion object {
        private const val SERIE_ID = "serieId"
        fun getStartIntent(context: Context, serieId: Int): Intent {
            val intent = Intent(context, SerieInfoActivity::class.java)
            intent.putExtra(SERIE_ID, serieId)
            return intent
        }
    }
}
