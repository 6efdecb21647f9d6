/*
 * Checks that Ads values round-trip through the Robolectric application context. Each loader gives
 * its default before anything is saved, then returns what the matching saver stored.
 */
package com.talretix.android.movieboxapp

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun loadersGiveDefaultsThenWhatTheSaversStored() {
        // These loads run before any save in this test, so each one must yield its default.
        assertEquals("emorg_link", Ads.loadUrl(context))
        assertEquals("", Ads.loadImdb(context))
        assertEquals(true, Ads.loadPlayPermission(context))
        assertEquals(false, Ads.loadAgree(context))
        assertEquals(false, Ads.loadRateState(context))

        Ads.saveUrl(context, "stream.example/")
        Ads.saveMagnetUrl(context, "magnet.example/")
        Ads().saveImdb(context, "tt0000001")
        Ads().saveMovieName(context, "Movie")
        Ads.savePlayPermission(context, false)
        Ads.saveAgree(context, true)
        Ads.saveRateState(context, true)
        Ads().saveCountry(context, "DE")
        // Saving leaves the static fields alone: only a load sets them.
        assertEquals("emorg_link", Ads.Url)
        assertEquals("", Ads.ImdbId)

        assertEquals("stream.example/", Ads.loadUrl(context))
        assertEquals("magnet.example/", Ads.loadMagnetUrl(context))
        assertEquals("tt0000001", Ads.loadImdb(context))
        assertEquals("Movie", Ads.loadMovieName(context))
        assertEquals(false, Ads.loadPlayPermission(context))
        assertEquals(true, Ads.loadAgree(context))
        assertEquals(true, Ads.loadRateState(context))
        assertEquals("DE", Ads.loadCountry(context))
        // After loadCountry, the static Country field holds the loaded value as well.
        assertEquals("DE", Ads.Country)
    }
}
