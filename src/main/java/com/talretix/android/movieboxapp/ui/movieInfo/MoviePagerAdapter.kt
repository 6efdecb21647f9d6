/*
 * Feeds the movie screen's ViewPager2 with eight pages. createFragment maps each position to a
 * fragment, giving the details page the whole Movie and the next six pages only its id.
 * FragmentStateAdapter creates a page only when needed and may destroy and recreate it, so each
 * page rebuilds itself from its arguments.
 */
package com.talretix.android.movieboxapp.ui.movieInfo

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.talretix.android.movieboxapp.data.model.movie.Movie
import com.talretix.android.movieboxapp.ui.cast.movie.CastFragment
import com.talretix.android.movieboxapp.ui.crew.movie.CrewFragment
import com.talretix.android.movieboxapp.ui.images.movieImage.MovieImageFragment
import com.talretix.android.movieboxapp.ui.magnet.TorrentFilesFragment
import com.talretix.android.movieboxapp.ui.similarMovie.SimilarMovieFragment
import com.talretix.android.movieboxapp.ui.trailers.movie.TrailerFragment

class MoviePagerAdapter(fragmentActivity: FragmentActivity, val movie: Movie) :
    FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        // This must equal the eight tab titles set in MovieInfoActivity.setupTabLayout.
        return 8
    }

    override fun createFragment(position: Int): Fragment {
        // Position 7 is the only one that reaches else, since getItemCount returns 8.
        return when (position) {
            0 -> MovieDetailsFragment.newInstance(movie)
            1 -> CastFragment.newInstance(movie.id)
            2 -> CrewFragment.newInstance(movie.id)
            3 -> MovieImageFragment.newInstance(movie.id)
            4 -> TrailerFragment.newInstance(movie.id)
            5 -> MovieRecommendationsFragment.newInstance(movie.id)
            6 -> SimilarMovieFragment.newInstance(movie.id)
            // The torrents tab reads the IMDb id and name that MovieInfoActivity stored through Ads.
            else -> TorrentFilesFragment.newInstance()
        }
    }
}
