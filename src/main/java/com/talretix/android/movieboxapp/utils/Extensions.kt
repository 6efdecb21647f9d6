/*
 * Sets a detail line from a label resource and a value. A value whose text is only spaces hides
 * the view, while 0 is shown as "label: 0".
 */
package com.talretix.android.movieboxapp.utils

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * Shows "label: value", or hides the view when there is no value.
 */
fun TextView.setDetails(@StringRes label: Int, value: Any?) {
    if (value == null || value.toString().isBlank()) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        text = "${context.getString(label)}: $value"
    }
}
