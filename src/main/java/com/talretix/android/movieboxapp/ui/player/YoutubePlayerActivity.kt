/*
 * Builds its WebView in code instead of from a layout, and keeps it from onCreate until onDestroy.
 */
package com.talretix.android.movieboxapp.ui.player

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

/**
 * Plays the trailer whose YouTube key comes in the "video_key" extra, in a WebView showing YouTube's embed page.
 * Without a key it says so and closes.
 */
class YoutubePlayerActivity : AppCompatActivity() {

    /**
     * Stays null when onCreate returns early for a missing key, which is why onDestroy uses a safe
     * call.
     */
    private var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val key = intent.getStringExtra("video_key")
        if (key.isNullOrEmpty()) {
            Toast.makeText(this, "Trailer not available", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        webView = WebView(this).apply {
            // The YouTube embed player needs JavaScript to play.
            settings.javaScriptEnabled = true
            webChromeClient = WebChromeClient()
            // The key is appended to the embed path as given, without encoding.
            loadUrl("https://www.youtube.com/embed/$key")
        }
        setContentView(webView)
    }

    override fun onDestroy() {
        // Frees the WebView's resources before the activity itself is torn down.
        webView?.destroy()
        super.onDestroy()
    }
}
