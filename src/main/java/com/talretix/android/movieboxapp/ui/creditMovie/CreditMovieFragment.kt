/*
 * Shows a person's movie credits. newInstance stores personId in the arguments and onCreate reads
 * it back. onCreateView sets up a CreditMovieAdapter, asks a fragment-scoped CreditMovieViewModel
 * to load that person's credits, and observes its list and status. Tapping a movie opens
 * MovieInfoActivity with the movie id. The view flipper moves between its loading, empty, list and
 * error children as status changes.
 */
package com.talretix.android.movieboxapp.ui.creditMovie

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.talretix.android.movieboxapp.databinding.FragmentCreditMovieBinding
import com.talretix.android.movieboxapp.ui.movieInfo.MovieInfoActivity
import com.talretix.android.movieboxapp.utils.ApiStatus

/**
 * Written by newInstance and read in onCreate; both must use this same key.
 */
private const val PERSON_ID = "personId"

/**
 * The movies a person played in. Use the [CreditMovieFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class CreditMovieFragment : Fragment() {
    private var _binding: FragmentCreditMovieBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Stays null when the fragment has no arguments; then nothing is loaded or observed.
     */
    private var personId: Int? = null
    private lateinit var creditMovieAdapter: CreditMovieAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Runs before onCreateView, so personId is set before the view asks for data.
            personId = it.getInt(PERSON_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreditMovieBinding.inflate(layoutInflater, container, false)
        // A new adapter is made for each view. requireActivity resolves the activity only when a
        // row is tapped.
        creditMovieAdapter = CreditMovieAdapter { movie ->
            startActivity(MovieInfoActivity.getStartIntent(requireActivity(), movie.id))
        }

        // setHasFixedSize means content changes never resize the RecyclerView, so updates skip
        // relaying out the list itself.
        binding.content.recyclerRecommendations.apply {
            setHasFixedSize(true)
            adapter = creditMovieAdapter
        }
        // Scoped to the fragment, so the view model and its loaded data survive view recreation.
        val viewModel = ViewModelProvider(this)[CreditMovieViewModel::class.java]

        // Runs only for a non-null personId. Otherwise the list stays empty and the flipper keeps
        // its first child.
        personId?.let { id ->
            viewModel.getCreditMovie(id)
            // Observers tied to viewLifecycleOwner are removed when the view is destroyed, before
            // onDestroyView clears _binding.
            viewModel.creditMovie.observe(viewLifecycleOwner) { listCreditMovie ->
                creditMovieAdapter.submitList(listCreditMovie)
            }

            // Any status not listed leaves the flipper where it was.
            viewModel.status.observe(viewLifecycleOwner) { status ->
                when (status) {
                    // Indices follow the child order of viewFlipper in the layout.
                    ApiStatus.LOADING -> binding.content.viewFlipper.displayedChild = 0
                    ApiStatus.NO_DATA -> binding.content.viewFlipper.displayedChild = 1
                    ApiStatus.DONE -> binding.content.viewFlipper.displayedChild = 2
                    ApiStatus.ERROR -> binding.content.viewFlipper.displayedChild = 3
                    else -> {}
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy; reading binding after this throws.
        _binding = null
    }

    companion object {

        @JvmStatic
        fun newInstance(personId: Int) =
            CreditMovieFragment().apply {
                // A fresh bundle holding only personId becomes the arguments, which the system
                // restores when it recreates the fragment.
                arguments = Bundle().apply {
                    putInt(PERSON_ID, personId)
                }
            }
    }
}
