/*
 * Displays the images of one movie. newInstance stores the movie id in the arguments, and onCreate
 * reads it back. onCreateView inflates the binding, attaches a MovieImageAdapter to the recycler
 * view, asks a fragment-scoped MovieImageViewModel to fetch images for that id, and observes the
 * view model's two LiveData streams. Image lists go to the adapter through submitList, and each
 * ApiStatus picks which child of the view flipper is visible. Both observers follow the view
 * lifecycle and the binding is cleared in onDestroyView, so UI code may touch binding only between
 * onCreateView and onDestroyView.
 */
package com.talretix.android.movieboxapp.ui.images.movieImage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.talretix.android.movieboxapp.databinding.FragmentMovieImageBinding
import com.talretix.android.movieboxapp.utils.ApiStatus

private const val MOVIE_ID = "movieId"

class MovieImageFragment : Fragment() {

    private var _binding: FragmentMovieImageBinding? = null
    /**
     * Non-null view of _binding that throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Stays null when the fragment has no arguments, and then onCreateView neither fetches nor
     * observes anything.
     */
    private var movieId: Int? = null
    private lateinit var movieImageAdapter: MovieImageAdapter
    private lateinit var path: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent, so an arguments bundle without
            // MOVIE_ID yields id 0 rather than null.
            movieId = it.getInt(MOVIE_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMovieImageBinding.inflate(layoutInflater, container, false)

        // Item clicks are ignored
        movieImageAdapter = MovieImageAdapter {
        }

        binding.content.recyclerRecommendations.setHasFixedSize(true)
        binding.content.recyclerRecommendations.adapter = movieImageAdapter

        // Scoped to this fragment, so the view model outlives a recreated view, yet getMovieImage
        // below runs again each time the view is created.
        val movieImageViewModel =
            ViewModelProvider(this).get(MovieImageViewModel::class.java)

        movieId?.let {
            movieImageViewModel.getMovieImage(it)
            movieImageViewModel.movieImage.observe(viewLifecycleOwner) { images ->
                movieImageAdapter.submitList(images)
            }

            movieImageViewModel.status.observe(viewLifecycleOwner) { status ->
                status?.let {
                    // The indices assume the flipper's children are ordered loading, no data,
                    // content, error, so reordering them in the layout breaks this mapping.
                    when (it) {
                        ApiStatus.LOADING -> {
                            binding.content.viewFlipper.displayedChild = 0
                        }
                        ApiStatus.NO_DATA -> {
                            binding.content.viewFlipper.displayedChild = 1
                        }
                        ApiStatus.DONE -> {
                            binding.content.viewFlipper.displayedChild = 2
                        }
                        ApiStatus.ERROR -> {
                            binding.content.viewFlipper.displayedChild = 3
                        }
                    }
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be collected while the fragment
        // instance itself lives on.
        _binding = null
    }

    private fun saveFilePath(path: String) {
        val prefs = requireContext().getSharedPreferences("SAVING", Context.MODE_PRIVATE)
        prefs.edit {
            putString("mPath", path)
        }
    }

    private fun loadFilePath() = requireContext()
        .getSharedPreferences("SAVING", Context.MODE_PRIVATE)
        .getString("mPath", "").toString().also {
            path = it
        }

    companion object {
        @JvmStatic
        fun newInstance(movieId: Int) =
            MovieImageFragment().apply {
                arguments = Bundle().apply {
                    putInt(MOVIE_ID, movieId)
                }
            }
    }

}
