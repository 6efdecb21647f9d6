package com.talretix.android.movieboxapp.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.PopupMenu
import androidx.appcompat.app.AppCompatActivity
import com.talretix.android.movieboxapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TmpHResPlainTest {
    @Test
    fun plain() {
        val c = Robolectric.buildActivity(AppCompatActivity::class.java)
        c.get().setTheme(R.style.AppTheme)
        val a = c.setup().get()
        val inf = LayoutInflater.from(a)
        for (l in listOf(R.layout.activity_more_popular_movies, R.layout.activity_more_trend, R.layout.activity_splash,
                R.layout.activity_stream, R.layout.app_update_dialog, R.layout.copyright_notice, R.layout.item_download_tv)) {
            inf.inflate(l, FrameLayout(a), false)
        }
        val v = inf.inflate(R.layout.activity_more_trend, null)
        v.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        v.findViewById<android.widget.ProgressBar>(R.id.progressBarTrend)
        val s = inf.inflate(R.layout.activity_stream, null)
        s.findViewById<android.widget.Button>(R.id.web1).toString()
        s.findViewById<android.widget.TextView>(R.id.guide_text).toString()
        val d = inf.inflate(R.layout.item_download_tv, null)
        d.findViewById<androidx.cardview.widget.CardView>(R.id.card).toString()
        d.findViewById<android.widget.Button>(R.id.item_size).toString()
        val sizes = listOf(R.menu.imdb, R.menu.menu_favorite, R.menu.menu_providers, R.menu.menu_main).map {
            val p = PopupMenu(a, v); p.menuInflater.inflate(it, p.menu); p.menu.size()
        }
        assertEquals(listOf(2, 3, 3, 1), sizes)
        for (dr in listOf(R.drawable.ic_movie_placeholder, R.drawable.ic_copy, R.drawable.ic_copied, R.drawable.ic_baseline_star_white_24,
                R.drawable.ic_baseline_star_white_outline_24, R.drawable.ic_baseline_account_circle_24, R.drawable.ic_baseline_arrow_back_white,
                R.drawable.ic_baseline_local_movies_24, R.drawable.ic_play)) {
            androidx.core.content.ContextCompat.getDrawable(a, dr)!!
        }
        assertEquals("Version 1.0", a.getString(R.string.version, "1.0"))
    }
}
