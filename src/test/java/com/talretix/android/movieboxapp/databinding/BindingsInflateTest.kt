/*
 * Checks that each listed view-binding class can inflate its layout inside an activity themed with
 * AppTheme, calling each class's static inflate method by reflection. A class with a
 * three-argument inflate is inflated without attaching to a throwaway FrameLayout parent, so its
 * root must be a view other than that parent. A class with only the two-argument form attaches
 * into the parent, which must then hold exactly one child.
 */
package com.talretix.android.movieboxapp.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.talretix.android.movieboxapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    /** The 40 committed binding classes: each bind() throws on a missing id or a view of another type. */
    private val committed = """
        FragmentCast FragmentCastTv FragmentChangeNameDialog FragmentCreditMovie FragmentCrew FragmentCrewTv
        FragmentFavorites FragmentHome FragmentMovieDetails FragmentMovieImage FragmentMovieRecommendations
        FragmentNowPlaying FragmentPersonDetails FragmentPersonImage FragmentSearch FragmentSerieDetails
        FragmentSerieRecommendations FragmentSimilarMovie FragmentSimilarTv FragmentTorrentFiles FragmentTrailer
        FragmentTrailerTv FragmentTvImage InfoLayout ItemDownload ItemDownloadTv ItemEpisode ItemHistoryl ItemMovie
        ItemMovieHorizontal ItemSearch ItemTrailer Loading NoData NoResults ProvidersItem SeasonItem
        SingleMovieSlider ToolbarLogo TrailerLayout
    """.trim().split(Regex("\\s+")).map { "${javaClass.`package`!!.name}.${it}Binding" }

    @Test
    fun everyCommittedBindingInflatesItsLayoutUnderTheAppTheme() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() runs the create step, so the activity context that the
        // inflater comes from resolves theme attributes against AppTheme.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val inflater = LayoutInflater.from(activity)
        // The count catches a name dropped from or merged in the list, which would otherwise go
        // untested.
        assertEquals(40, committed.size)

        for (name in committed) {
            val cls = Class.forName(name)
            val parent = FrameLayout(activity)
            // The two-argument form is the only inflate a <merge> layout's binding has, so its
            // presence selects the attaching path below.
            val threeArgs = cls.methods.any { it.name == "inflate" && it.parameterCount == 3 }
            val binding = if (threeArgs) {
                // Boolean::class.java is the primitive boolean class in Kotlin, matching
                // inflate(LayoutInflater, ViewGroup, boolean); the receiver is null because
                // inflate is static.
                cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                    .invoke(null, inflater, parent, false)
            } else {
                // <merge> layouts attach into the parent they are given, which becomes the root.
                cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
            } as ViewBinding
            assertNotNull(name, binding.root)
            // With attachToParent false, the inflated view must not be the parent; in the merge
            // case the one child shows the layout went into the parent.
            if (threeArgs) assertNotSame(name, parent, binding.root) else assertEquals(name, 1, parent.childCount)
        }
    }
}
