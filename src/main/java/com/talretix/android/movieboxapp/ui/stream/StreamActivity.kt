/*
 * Offers a title's stream links: it builds three embed URLs from the tmdb_id, type, season and
 * episode extras, then lets the user open or copy one of them. Two stored values from Ads decide
 * which button pairs appear and which URL each pair uses. The value "no" leaves a pair unshown,
 * "emorg_link" and "emto_link" pick those URLs, and any other value picks imxyz_link. Each opening
 * also records a History row in the watch-history database on a background coroutine.
 */
package com.talretix.android.movieboxapp.ui.stream

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.talretix.android.movieboxapp.Ads
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.ui.watchHistoryDB.History
import com.talretix.android.movieboxapp.ui.watchHistoryDB.HistoryDatabase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class StreamActivity : AppCompatActivity() {

    /**
     * All three are set in onCreate before any click listener is attached, so the !! reads in the
     * listeners always find a value.
     */
    var emto_link: String? = null
    var imxyz_link: String? = null
    var emorg_link: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stream)

        val actionBar = supportActionBar
        actionBar?.hide()


        val web1 = findViewById<Button>(R.id.web1)
        val web2 = findViewById<Button>(R.id.web2)
        val copy1 = findViewById<Button>(R.id.copy1)
        val copy2 = findViewById<Button>(R.id.copy2)
        val guide = findViewById<TextView>(R.id.guide_text)

        val url_to_use = Ads.loadUrl(applicationContext)
        val ad_url_to_use = Ads.loadADUrl(applicationContext)

        // With "no" this code leaves web1 and copy1 at the visibility the layout gives them.
        if (url_to_use != "no"){
            web1.visibility = View.VISIBLE
            copy1.visibility = View.VISIBLE
        }

        // The guide text only becomes visible together with the second pair.
        if (ad_url_to_use != "no"){
            web2.visibility = View.VISIBLE
            copy2.visibility = View.VISIBLE
            guide.visibility = View.VISIBLE
        }

        // Any of these extras may be null; a null placed in the URL templates below becomes the
        // text "null".
        val tmdb_id = intent.getStringExtra("tmdb_id")
        val type = intent.getStringExtra("type")
        val season = intent.getStringExtra("season")
        val episode = intent.getStringExtra("episode")
        val poster = intent.getStringExtra("poster")
        val name = intent.getStringExtra("name")

        // The tmdb_id extra is stored in the tmdbId field. A row is written each time this screen
        // opens.
        val historyEntry = History(id = null, tmdbId = tmdb_id, name = name, type = type, seasonId = season, episodeId = episode, posterPath = poster)


        // GlobalScope is not bound to this activity, so the insert keeps running on the IO
        // dispatcher even if the screen closes at once.
        GlobalScope.launch(Dispatchers.IO) {
            HistoryDatabase.getInstance(this@StreamActivity).historyDAO().apply {
                this.insert(
                    historyEntry
                )
            }
        }

        // Only the exact string "tv" takes the episode URLs. Any other type, null included, gets
        // movie URLs that ignore season and episode. For example, id 1399, season 1, episode 2
        // makes the first URL end in "?id=1399&s=1&e=2".
        if (type == "tv"){

          emto_link = "https://www.2embed.to/embed/tmdb/tv?id=${tmdb_id}&s=${season}&e=${episode}"
          imxyz_link = "https://imdbembed.xyz/tv/tmdb/${tmdb_id}-${season}-${episode}"
          emorg_link = "https://2embed.org/embed/series?tmdb=${tmdb_id}&sea=${season}&epi=${episode}"

        }else{
            emto_link = "https://www.2embed.to/embed/tmdb/movie?id=${tmdb_id}"
            imxyz_link = "https://imdbembed.xyz/movie/tmdb/${tmdb_id}"
            emorg_link = "https://2embed.org/embed/movie?tmdb=${tmdb_id}"
        }

        // web1 and copy1 follow url_to_use, while web2 and copy2 follow ad_url_to_use.
        web1.setOnClickListener {

            // Only two names are matched; every other value of url_to_use falls through to
            // imxyz_link.
            if (url_to_use == "emorg_link"){
                openWebsite(emorg_link!!)
            }else if (url_to_use == "emto_link"){
                openWebsite(emto_link!!)
            }else{
                openWebsite(imxyz_link!!)
            }

        }

        web2.setOnClickListener {
            if (ad_url_to_use == "emorg_link"){
                openWebsite(emorg_link!!)
            }else if (ad_url_to_use == "emto_link"){
                openWebsite(emto_link!!)
            }else{
                openWebsite(imxyz_link!!)
            }

        }

        copy1.setOnClickListener {
            if (url_to_use == "emorg_link"){
                copyLink(emorg_link!!)
            }else if (url_to_use == "emto_link"){
                copyLink(emto_link!!)
            }else{
                copyLink(imxyz_link!!)
            }

        }

        copy2.setOnClickListener {
            if (ad_url_to_use == "emorg_link"){
                copyLink(emorg_link!!)
            }else if (ad_url_to_use == "emto_link"){
                copyLink(emto_link!!)
            }else{
                copyLink(imxyz_link!!)
            }

        }

    }

    private fun openWebsite(url: String) {
        try {
            // ACTION_VIEW lets the system pick an app for the URL; with none able to handle it,
            // startActivity throws ActivityNotFoundException, which is shown as a toast.
            val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                this,
                "Please Install Web Browser",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun copyLink(url: String){
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "streaming_url" is only the clip's label; the pasted text is the URL itself.
        val clip = ClipData.newPlainText("streaming_url", url)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, "Url Copied", Toast.LENGTH_SHORT).show()
    }
}
