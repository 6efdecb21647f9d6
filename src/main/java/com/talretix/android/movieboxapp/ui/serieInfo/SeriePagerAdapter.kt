/*
 * Supplies the seven pages of the series screen's ViewPager2. The details page gets the whole
 * Serie and every other page only its id, each through its own newInstance arguments.
 * FragmentStateAdapter creates a page when it is first needed.
 */
package com.talretix.android.movieboxapp.ui.serieInfo

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.talretix.android.movieboxapp.data.model.serie.Serie
import com.talretix.android.movieboxapp.ui.cast.serie.CastTvFragment
import com.talretix.android.movieboxapp.ui.crew.serie.CrewTvFragment
import com.talretix.android.movieboxapp.ui.images.tvImages.TvImageFragment
import com.talretix.android.movieboxapp.ui.similarSerie.SimilarTvFragment
import com.talretix.android.movieboxapp.ui.trailers.serie.TrailerTvFragment

/**
 * The serie is fixed for the adapter's life, so a different Serie needs a new adapter.
 */
class SeriePagerAdapter(fragmentActivity: FragmentActivity, val serie: Serie) :
    FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        // This must equal the seven tab titles set in SerieInfoActivity.setupTabLayout.
        return 7
    }

    /**
     * Positions 0 to 5 map one to one; 6, and any other value, falls to the similar-series page.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> SerieDetailsFragment.newInstance(serie)
            1 -> CastTvFragment.newInstance(serie.id)
            2 -> CrewTvFragment.newInstance(serie.id)
            3 -> TvImageFragment.newInstance(serie.id)
            4 -> TrailerTvFragment.newInstance(serie.id)
            5 -> SerieRecommendationsFragment.newInstance(serie.id)
            else -> SimilarTvFragment.newInstance(serie.id)
        }
    }
}
