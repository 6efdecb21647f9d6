/*
 * Robolectric tests for the trailer player: a video key becomes a YouTube embed URL loaded into
 * the screen's WebView, and a missing key shows a toast and ends the screen.
 */
package com.talretix.android.movieboxapp.ui.player

import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class YoutubePlayerActivityTest {

    /**
     * The key is passed as the "video_key" extra and may be null. setup() runs create through
     * resume, so the activity's checks have run before the test reads anything.
     */
    private fun start(key: String?) = Robolectric.buildActivity(YoutubePlayerActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), YoutubePlayerActivity::class.java).putExtra("video_key", key)).setup().get()

    @Test
    fun loadsTheEmbedPageOfItsKey() {
        val activity = start("kX3aB9")
        val webView = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView

        // lastLoadedUrl is the URL the WebView was last asked to load: the embed path followed by
        // the key.
        assertEquals("https://www.youtube.com/embed/kX3aB9", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun withoutAKeySaysSoAndFinishes() {
        val activity = start(null)

        assertTrue(activity.isFinishing)
        // With no key, the activity shows this toast and finishes during setup.
        assertEquals("Trailer not available", ShadowToast.getTextOfLatestToast())
    }
}
