/*
 * Reads the default locale on each call, so later requests follow a change of language.
 */
package com.talretix.android.movieboxapp.utils

import java.util.Locale

object LocaleUtils {
    /**
     * The device language (e.g. "en"), sent as TMDB's language parameter.
     */
    fun getLanguage(): String = Locale.getDefault().language
}
