/*
 * Helpers shared by the home-tab tests. hostFragment puts a fragment in a plain resumed activity,
 * and idleUntil runs the main looper against a wall-clock deadline while real threads answer
 * requests. titles reads the laid-out cards, and statusesOf records an ApiStatus LiveData while a
 * fetch runs.
 */
package com.talretix.android.movieboxapp.ui.home

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.utils.ApiStatus
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Shows the fragment in a plain activity, which takes the app's theme. */
internal fun hostFragment(fragment: Fragment): ActivityController<AppCompatActivity> {
    val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    // commitNow adds the fragment synchronously, so its view exists once this function returns.
    controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return controller
}

/** Runs the main looper (and its clock) until the condition holds; requests run on real threads. */
internal fun idleUntil(condition: () -> Boolean) {
    // The limit is 10 s of real time; each pass sleeps 10 ms and then advances the looper clock 10
    // ms.
    val end = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < end) {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    }
    // The condition is checked once more, so a timeout fails here.
    assertTrue(condition())
}

/** The titles of the poster cards laid out in the list. */
internal fun RecyclerView.titles(): List<String> = (0 until childCount).map {
    // Only attached children are read, and every child must contain R.id.text_movie_title.
    getChildAt(it).findViewById<TextView>(R.id.text_movie_title).text.toString()
}

/** Observes this status, then runs [fetch]: the statuses set from then on, in order, the first ones by [fetch] itself. */
internal fun LiveData<ApiStatus>.statusesOf(fetch: () -> Unit): List<ApiStatus> =
    mutableListOf<ApiStatus>().also { seen -> observeForever { seen += it }; fetch() }
