/*
 * Shows one series on the shared InfoActivity layout. The id from the start intent goes to
 * SerieViewModel, and each Serie it publishes fills the header through showInfo and rebuilds the
 * seven-page tab pager.
 */
package com.talretix.android.movieboxapp.ui.serieInfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.data.model.Favorite
import com.talretix.android.movieboxapp.data.model.serie.Serie
import com.talretix.android.movieboxapp.ui.base.InfoActivity
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The series screen. Its layout is the person screen's: info_layout included as content.
 */
class SerieInfoActivity : InfoActivity() {

    /**
     * Null only when the intent has no extras. If extras exist without the key, Bundle.getInt
     * returns 0 and that id is requested.
     */
    private var serieId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Java callers put the same Int extra; start this screen with it.
        serieId = intent.extras?.getInt(SERIE_ID)
        getSerieInfo()
        // Episodes are played from the seasons of the details tab.
        binding.content.playBtn.visibility = View.INVISIBLE
    }

    private fun getSerieInfo() {
        val viewModel = ViewModelProvider(this)[SerieViewModel::class.java]
        // Runs on every onCreate, so a recreated activity requests the series again even though
        // the activity-scoped model still holds the last Serie.
        viewModel.getSerieInfo(serieId!!)

        observeStatus(viewModel.status)

        viewModel.serieInfo.observe(this) {
            setupTabLayout(it)
            // Only the backdrop gets a size prefix here: a backdropPath of "/b.jpg" is passed as
            // "w500/b.jpg", while the poster path is passed as it came.
            showInfo(it.name, it.posterPath, "w500${it.backdropPath}",
                Favorite(null, it.id, "tv", it.name, it.posterPath))
        }
    }

    private fun setupTabLayout(serie: Serie) {
        // Each new Serie replaces the pager adapter, so all seven pages are rebuilt from it.
        binding.content.viewPager.adapter = SeriePagerAdapter(this, serie)
        // The tab titles must follow the order of SeriePagerAdapter.createFragment.
        TabLayoutMediator(binding.content.tabLayout, binding.content.viewPager) { tab, position ->
            when (position) {
                0 -> tab.setText(R.string.details)
                1 -> tab.setText(R.string.cast)
                2 -> tab.setText(R.string.crew)
                3 -> tab.setText(R.string.images)
                4 -> tab.setText(R.string.trailers)
                5 -> tab.setText(R.string.recommendations)
                else -> tab.setText(R.string.similar)
            }
        }.attach()
    }

    companion object {
        private const val SERIE_ID = "serieId"
        fun getStartIntent(context: Context, serieId: Int): Intent {
            val intent = Intent(context, SerieInfoActivity::class.java)
            intent.putExtra(SERIE_ID, serieId)
            return intent
        }
    }
}
