/*
 * Runs StreamActivity under Robolectric with string extras for a TV episode or a movie, clicks its
 * link buttons, and checks the URI of the activity each button starts or the text it puts on the
 * clipboard. The first test also checks the watch-history row the activity writes. A link choice
 * saved through Ads.saveUrl before opening changes which link web1 starts. open builds the
 * activity and rowsOf reads the history back.
 */
package com.talretix.android.movieboxapp.ui.stream

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Button
import com.talretix.android.movieboxapp.Ads
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.ui.watchHistoryDB.History
import com.talretix.android.movieboxapp.ui.watchHistoryDB.HistoryDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StreamActivityTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * setup() runs the activity through create, start and resume, so its views and click handlers
     * exist before a test clicks them.
     */
    private fun open(vararg extras: Pair<String, String>): StreamActivity {
        val intent = Intent(context, StreamActivity::class.java)
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(StreamActivity::class.java, intent).setup().get()
    }

    /**
     * Polls up to 250 times, 20 ms apart (about five seconds), and returns as soon as any row has
     * this id. An empty list means none appeared in that time, which makes single() in the caller
     * fail.
     */
    private fun rowsOf(tmdbId: String): List<History> {
        repeat(250) {
            val rows = runBlocking { HistoryDatabase.getInstance(context).historyDAO().display() }.filter { it.tmdbId == tmdbId }
            if (rows.isNotEmpty()) return rows
            Thread.sleep(20)
        }
        return emptyList()
    }

    @Test
    fun episodeOpensAndCopiesTheStoredChoicesAndIsWrittenToHistory() {
        val activity = open("tmdb_id" to "9202", "type" to "tv", "season" to "1", "episode" to "2", "name" to "Starward Station", "poster" to "/p.jpg")

        activity.findViewById<Button>(R.id.web1).performClick()
        assertEquals("https://2embed.org/embed/series?tmdb=9202&sea=1&epi=2", shadowOf(activity).nextStartedActivity.dataString)

        activity.findViewById<Button>(R.id.copy2).performClick()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://www.2embed.to/embed/tmdb/tv?id=9202&s=1&e=2", clipboard.primaryClip!!.getItemAt(0).text)

        // single() also checks that exactly one history row was written for this id.
        val row = rowsOf("9202").single()
        assertEquals(listOf("Starward Station", "tv", "1", "2", "/p.jpg"), listOf(row.name, row.type, row.seasonId, row.episodeId, row.posterPath))
    }

    @Test
    fun movieWithAnotherStoredChoiceOpensTheThirdLink() {
        // Saved before open, so the choice is in place when web1 is clicked.
        Ads.saveUrl(context, "imxyz_link")
        val activity = open("tmdb_id" to "550", "type" to "movie", "name" to "Movie")

        activity.findViewById<Button>(R.id.web1).performClick()

        assertEquals("https://imdbembed.xyz/movie/tmdb/550", shadowOf(activity).nextStartedActivity.dataString)
    }
}
