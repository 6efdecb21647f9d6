/*
 * Shows the movies recommended for one movie id, with a ViewFlipper page each for loading, no
 * data, the list and error. newInstance stores the id in the arguments and onCreate reads it back.
 * onCreateView builds the adapter, asks MovieRecommendationsViewModel for the list, and observes
 * both the list and the request status. Tapping a row opens MovieInfoActivity for that recommended
 * movie.
 */
package com.talretix.android.movieboxapp.ui.movieInfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.talretix.android.movieboxapp.databinding.FragmentMovieRecommendationsBinding
import com.talretix.android.movieboxapp.utils.ApiStatus

/**
 * Argument key written by newInstance and read by onCreate.
 */
private const val MOVIE_ID = "movieId"

class MovieRecommendationsFragment : Fragment() {
    /**
     * Valid only between onCreateView and onDestroyView; access outside that window throws.
     */
    private  val binding get() = _binding!!
    private var _binding: FragmentMovieRecommendationsBinding? = null
    private var movieId: Int? = null
    /**
     * Rebuilt in every onCreateView, so a recreated view never keeps the previous view's adapter.
     */
    private lateinit var recommendationsAdapter: MovieRecommendationsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments movieId stays null and nothing is loaded; newInstance sets it.
        arguments?.let {
            movieId = it.getInt(MOVIE_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMovieRecommendationsBinding.inflate(layoutInflater,container,false)

        recommendationsAdapter = MovieRecommendationsAdapter {
            // Each tap starts a new MovieInfoActivity on top of the current one, so movie screens
            // stack in the back stack.
            startActivity(MovieInfoActivity.getStartIntent(requireActivity(), it.id))
        }
        // Tells RecyclerView its own size does not change with the adapter's contents, which lets
        // it skip some layout passes.
        binding.content.recyclerRecommendations.setHasFixedSize(true)
        binding.content.recyclerRecommendations.adapter = recommendationsAdapter

        // Scoped to this fragment, so the model outlives view recreation, but each new view
        // requests the list again.
        val model = ViewModelProvider(this)[MovieRecommendationsViewModel::class.java]
        movieId?.let { id ->
            model.getMovieRecommendations(id)
            // Observers follow the view lifecycle, so they stop before the binding is cleared in
            // onDestroyView.
            model.recommendations.observe(viewLifecycleOwner) {
                // Also runs at once with the last list the model holds, so a recreated view shows
                // earlier results until the request started above replaces them.
                recommendationsAdapter.submitList(it)
            }
            // An empty result sends DONE and then NO_DATA, so the flipper ends on child 1.
            model.status.observe(viewLifecycleOwner){ apiStatus ->
                when (apiStatus) {
                    // displayedChild indices 0 to 3 must match the child order of viewFlipper in
                    // the layout.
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

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param movieId Id of the movie to show recommended movies for.
         * @return A new instance of fragment MovieRecommendationsFragment.
         */
        @JvmStatic
        fun newInstance(movieId: Int) =
            MovieRecommendationsFragment().apply {
                arguments = Bundle().apply {
                    putInt(MOVIE_ID, movieId)

                }
            }
    }
}
