/*
 * Walks the app screen by screen, starting from the launcher activity and building each activity
 * that the previous one asked Robolectric to start. run advances the main looper in 100 ms steps,
 * returns the next intent or null, and calls show once per screen. show prints the screen's texts,
 * draws it to a PNG and handles any showing dialogs; texts and views walk the view tree depth
 * first. At most ten screens are visited.
 */
package com.talretix.android.movieboxapp.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.talretix.android.movieboxapp.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Runs the app from its launcher activity with Robolectric as its host (tools/start.sh; not part of
 * `mvn test`, whose test names end in Test). The host's part only: build each activity the app
 * starts, run the main looper and the clock, type the demo account into the welcome screen's
 * fields, and for each screen print its activity, title and visible texts and draw it to
 * screens/NN-Activity.png in the build folder; a dialog showing over it has its texts printed and its
 * accept button pressed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    /**
     * The folder comes from the app.screens system property, target/screens by default, and is
     * created when the test class is built; mkdirs does nothing if it already exists.
     */
    private val screens = File(System.getProperty("app.screens", "target/screens")).apply { mkdirs() }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Nullable so the loop below can stop when run returns no next intent.
        var intent: Intent? = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // The launcher entry is resolved within the app's own package, and !! fails the run if
        // there is none; the explicit component gives buildActivity a class name to load.
        intent!!.component = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.let {
            android.content.ComponentName(it.packageName, it.name)
        }
        var n = 1
        // The cap of ten screens stops two activities that start each other from looping forever.
        while (intent != null && n <= 10) {
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
                .setup().get()
            // n++ numbers the screenshots 1, 2, 3 in visit order.
            intent = run(activity, n++)
        }
    }

    /** Runs the clock until the activity starts another one (or 10 s pass), showing the screen once. */
    private fun run(activity: Activity, n: Int): Intent? {
        var shown = false
        // 100 ticks of 100 ms give the 10 s of looper clock.
        for (tick in 1..100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10) // network answers arrive on other threads
            // Reading nextStartedActivity removes it from the shadow's queue, so each started
            // intent is returned once.
            val next = shadowOf(activity).nextStartedActivity
            if (next != null) {
                // The shown flag keeps the welcome screen, already drawn at tick 20, from being
                // drawn twice.
                if (!shown) show(activity, n)
                return next
            }
            // Tick 20 is 2 s of looper clock; fields[0] and fields[1] are the first two EditTexts
            // in tree order, and fewer than two throws.
            if (tick == 20 && activity.javaClass.simpleName == "WelcomeActivity") {
                show(activity, n)
                shown = true
                val fields = views(activity.window.decorView).filterIsInstance<EditText>()
                fields[0].setText(System.getProperty("app.email", "demo@example.org"))
                fields[1].setText(System.getProperty("app.password", "demo-password"))
                println("  typed the demo account into its fields and pressed its button")
                views(activity.window.decorView).filterIsInstance<Button>().first().performClick()
            }
        }
        if (!shown) show(activity, n)
        return null
    }

    private fun show(activity: Activity, n: Int) {
        val root = activity.window.decorView
        println("Screen $n: ${activity.javaClass.name} \"${activity.title}\"")
        texts(root).forEach { println("  $it") }
        // coerceAtLeast(1) keeps createBitmap from throwing on a view that was never laid out and
        // has zero width or height.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // "%02d" pads the number, so screen 3 of WelcomeActivity becomes 03-WelcomeActivity.png.
        val file = File(screens, "%02d-%s.png".format(n, activity.javaClass.simpleName))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: $file")
        // getShownDialogs also keeps dialogs that have since been dismissed, hence the isShowing
        // filter.
        for (dialog in ShadowDialog.getShownDialogs().filter { it.isShowing }) {
            println("  a dialog over it:")
            texts(dialog.window!!.decorView).forEach { println("    $it") }
            // A dialog without an R.id.accept view yields null, and nothing is pressed.
            dialog.findViewById<Button>(R.id.accept)?.let { it.performClick(); println("  pressed its accept button") }
        }
    }

    /**
     * EditText is a TextView subclass, so it is excluded explicitly; isShown also requires every
     * ancestor to be visible.
     */
    private fun texts(root: View) =
        views(root).filter { it is TextView && it !is EditText && it.isShown && it.text.isNotBlank() }.map { (it as TextView).text }

    /**
     * Pre-order: each view comes before its children, which keeps fields and buttons in layout
     * order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
