/*
 * Shows one movie's trailers in a list inside a ViewFlipper. The id arrives through the arguments
 * bundle that newInstance fills, and onCreate copies it into movieId. onCreateView then builds the
 * list, starts the request and switches the flipper child as the status changes.
 */
package com.talretix.android.movieboxapp.ui.trailers.movie

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.talretix.android.movieboxapp.databinding.FragmentTrailerBinding
import com.talretix.android.movieboxapp.utils.ApiStatus

/**
 * Bundle key shared by newInstance and onCreate.
 */
private const val MOVIE_ID = "movieId"

class TrailerFragment : Fragment() {
    private var _binding: FragmentTrailerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Access outside that window throws.
     */
    private val binding get() = _binding!!
    private lateinit var trailerAdapter: TrailerAdapter
    /**
     * Stays null when the fragment has no arguments. Then nothing is requested and no observers
     * are attached.
     */
    private var movieId: Int? = null

    companion object {
        @JvmStatic
        fun newInstance(movieId: Int): TrailerFragment {
            val fragment = TrailerFragment()

            val args = Bundle()
            args.putInt(MOVIE_ID, movieId)

            // Unlike constructor parameters, arguments are restored when the system recreates the
            // fragment, so the id survives that.
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // getInt returns 0 if the key is absent from a non-null bundle.
            movieId = it.getInt(MOVIE_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTrailerBinding.inflate(layoutInflater, container, false)

        // The row click needs no action here, because the adapter already opens the player.
        trailerAdapter = TrailerAdapter {}
        // setHasFixedSize tells RecyclerView that a change in adapter contents does not change its
        // own size, so it can skip a full layout pass.
        binding.content.recyclerRecommendations.setHasFixedSize(true)
        binding.content.recyclerRecommendations.adapter = trailerAdapter

        // Scoped to this fragment, so the list and status survive configuration changes.
        val model = ViewModelProvider(this)[TrailerViewModel::class.java]
        // The request starts on every onCreateView, for example again when the view is rebuilt
        // from the back stack, even if the view model already holds a list.
        movieId?.let { movieId ->
            model.getTrailer(movieId)

            // Observing with viewLifecycleOwner removes these observers at onDestroyView. With the
            // fragment as owner, old observers would stay alive and a new pair would be added on
            // each view rebuild.
            model.trailer.observe(viewLifecycleOwner, { trailers ->
                trailerAdapter.submitList(trailers)
            })

            // Observing if "GET" request is in "LOADING" or "DONE" state
            model.status.observe(viewLifecycleOwner, { status ->
                status?.let {
                    // Child indexes must match the order of the ViewFlipper children in the
                    // layout: loading, empty, list, error.
                    when (status) {
                        ApiStatus.LOADING -> binding.content.viewFlipper.displayedChild = 0
                        ApiStatus.NO_DATA -> binding.content.viewFlipper.displayedChild = 1
                        ApiStatus.DONE -> binding.content.viewFlipper.displayedChild = 2
                        ApiStatus.ERROR -> binding.content.viewFlipper.displayedChild = 3
                    }
                }
            })
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view hierarchy is not retained.
        _binding = null
    }
}
