package com.talretix.android.movieboxapp.ui.images

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Environment
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.squareup.picasso.PicassoProvider
import com.talretix.android.movieboxapp.R
import com.talretix.android.saveimage.touchView.TouchImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.tmdb.TmdbServer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FullScreenActivityTest {

    @Test
    fun asksToWaitThenSavesTheLoadedImageIntoThePicturesFolder() {
        // The host's part: Android installs the manifest's providers at start, Robolectric does not.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.talretix.android.movieboxapp.com.squareup.picasso")
        val url = TmdbServer.startForApp() + "t/p/original/backdrop.jpg"
        val intent = Intent(RuntimeEnvironment.getApplication(), FullScreenActivity::class.java).putExtra("originalUrl", url)
        val activity = Robolectric.buildActivity(FullScreenActivity::class.java, intent).setup().get()
        val save = activity.findViewById<View>(R.id.save)

        save.performClick()
        // Saving before the image has loaded only shows the wait toast.
        assertEquals("Please Wait", ShadowToast.getTextOfLatestToast())

        val image = activity.findViewById<ImageView>(R.id.imageSingle)
        // Always runs all 250 steps of 50 ms of looper clock, sleeping 20 ms only while no image
        // is shown yet.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (image.drawable == null) Thread.sleep(20)
        }
        assertNotNull(image.drawable)

        save.performClick()
        assertEquals("saved!", ShadowToast.getTextOfLatestToast())
        val folder = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Movie Box")
        // Exactly one non-empty PNG must be in Pictures/Movie Box after the second click.
        assertEquals(1, folder.listFiles()!!.count { it.name.endsWith(".png") && it.length() > 0 })
    }

    @Test
    fun doubleTapZoomsTwiceAtTheTapThenBack() {
        val view = TouchImageView(RuntimeEnvironment.getApplication())
        // The bitmap fits a 400 by 800 view at scale 2: 400/200 = 2 across and 800/100 = 8 down,
        // and the smaller value wins.
        view.layout(0, 0, 400, 800)
        view.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888))
        fun scale() = FloatArray(9).also { view.imageMatrix.getValues(it) }[Matrix.MSCALE_X]
        // Four events 50 ms apart at (100, 100) form one double tap at that point.
        fun doubleTap() = listOf(0L to MotionEvent.ACTION_DOWN, 50L to MotionEvent.ACTION_UP, 100L to MotionEvent.ACTION_DOWN, 150L to MotionEvent.ACTION_UP)
            .forEach { (t, action) -> view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, 100f, 0)) }

        assertEquals(2f, scale())
        doubleTap()
        // The first double tap doubles the fitted scale from 2 to 4; the second returns it to 2.
        assertEquals(4f, scale())
        doubleTap()
        assertEquals(2f, scale())
    }
}
