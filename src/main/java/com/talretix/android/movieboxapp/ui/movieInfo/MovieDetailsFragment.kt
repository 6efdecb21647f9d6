/*
 * Shows the details tab for one movie. newInstance puts the Movie into the arguments bundle,
 * onCreate reads it back, and onCreateView fills each text row through setDetails and wires two
 * buttons. The homepage row opens the homepage with an ACTION_VIEW intent. The floating play
 * button streams through MovieInfoActivity.getStreamIntent, so it sends the same extras as the
 * activity's own play button.
 */
package com.talretix.android.movieboxapp.ui.movieInfo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.talretix.android.movieboxapp.Ads
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.data.model.movie.Movie
import com.talretix.android.movieboxapp.databinding.FragmentMovieDetailsBinding
import com.talretix.android.movieboxapp.utils.setDetails

/**
 * Bundle key shared by newInstance and onCreate; both must use it for the movie to arrive.
 */
private const val MOVIE = "movie"

class MovieDetailsFragment : Fragment() {

    /**
     * Stays null when the fragment is created without arguments, and every row then receives a
     * null value.
     */
    private var movie: Movie? = null
    private var _binding: FragmentMovieDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            movie = it.getParcelable(MOVIE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMovieDetailsBinding.inflate(layoutInflater, container, false)

        binding.textTagline.setDetails(R.string.tagline, movie?.tagline)
        binding.textOverview.setDetails(R.string.overview, movie?.overview)
        // joinToString puts ", " between items, so genres named Action and Drama become "Action,
        // Drama"; a null list passes null instead.
        binding.textGenres.setDetails(R.string.genres, movie?.genres?.joinToString { it.name })
        binding.textReleaseDate.setDetails(R.string.release_date, movie?.releaseDate)
        binding.textOriginalTitle.setDetails(R.string.original_title, movie?.originalTitle)
        binding.textProductionCompanies.setDetails(
            R.string.production_companies, movie?.productionCompanies?.joinToString { it.name })
        binding.textProductionCountries.setDetails(
            R.string.production_countries, movie?.productionCountries?.joinToString { it.name })
        binding.textHomepage.setDetails(R.string.homepage, movie?.homepage)

        binding.textHomepage.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(movie?.homepage)))
        }

        // The button is removed with GONE, so it takes no space, while MovieInfoActivity only
        // makes its own button INVISIBLE.
        if (!Ads.loadPlayPermission(requireContext())) binding.playFloating.visibility = View.GONE
        binding.playFloating.setOnClickListener {
            // let skips the launch when no movie was passed.
            movie?.let { startActivity(MovieInfoActivity.getStreamIntent(requireContext(), it)) }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy so it can be freed while the fragment itself stays alive in the
        // pager.
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(movie: Movie) =
            MovieDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(MOVIE, movie)
                }
            }
    }
}
