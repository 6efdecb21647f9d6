/*
 * Gives activities one toolbar setup: the toolbar becomes the action bar, the title shows only
 * when one is given, and the back arrow is optional.
 */
package com.talretix.android.movieboxapp.ui.base

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Makes the toolbar the support action bar, with the given title (none for null) and a back
     * arrow that finishes the screen when showBack is set.
     */
    protected fun setupToolbar(toolbar: Toolbar, @StringRes title: Int?, showBack: Boolean) {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(title != null)
            title?.let { setTitle(it) }
            setDisplayHomeAsUpEnabled(showBack)
        }
        // With showBack false no navigation listener is set, so the toolbar keeps any it already
        // had.
        if (showBack) toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }
}
