/*
 * Shows the crew of one movie, whose id comes from the arguments that newInstance builds. onCreate
 * reads that id. onCreateView inflates the binding, wires the adapter into the RecyclerView, and
 * asks CrewViewModel to load the crew. It then observes two streams: the crew list goes to the
 * adapter, and the ApiStatus picks which ViewFlipper child is shown. Tapping a crew member opens
 * PersonInfoActivity for that person's id. The binding is cleared in onDestroyView.
 */
package com.talretix.android.movieboxapp.ui.crew.movie

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.talretix.android.movieboxapp.databinding.FragmentCrewBinding
import com.talretix.android.movieboxapp.ui.personInfo.PersonInfoActivity
import com.talretix.android.movieboxapp.utils.ApiStatus

private const val MOVIE_ID = "movieId"

class CrewFragment : Fragment() {

    private var _binding: FragmentCrewBinding? = null
    private lateinit var crewAdapter : CrewAdapter
    /**
     * The binding is valid only between onCreateView and onDestroyView, and reading it outside
     * that window throws.
     */
    private val binding get() = _binding!!
    private var movieId: Int? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // movieId stays null only when the fragment has no arguments; newInstance always puts the
        // key.
        arguments?.let {
            movieId = it.getInt(MOVIE_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCrewBinding.inflate(layoutInflater, container, false)

        // The activity opened on a tap gets the tapped member's id, not the movie id.
        crewAdapter = CrewAdapter { crewMember ->
            startActivity(
                PersonInfoActivity.getStartIntent(
                    requireActivity(),
                    crewMember.id
                )
            )
        }

        Log.d("CrewFragment", movieId.toString())

        binding.content.recyclerRecommendations.apply {
            setHasFixedSize(true);
            adapter = crewAdapter
        }

        // The ViewModel is scoped to this fragment, so it is shared across view recreations of the
        // same fragment.
        val crewViewModel = ViewModelProvider(this)[CrewViewModel::class.java]
        // Without a movie id, nothing is loaded or observed, and the flipper keeps its default
        // child.
        movieId?.let { movieId ->
            crewViewModel.getCrew(movieId)

            // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
            // and don't touch a cleared binding.
            crewViewModel.crew.observe(viewLifecycleOwner) {
                crewAdapter.submitList(it)
            }

            crewViewModel.status.observe(viewLifecycleOwner) {
                // The flipper children are indexed in order: 0 is loading, 1 is no data, 2 is the
                // list and 3 is the error.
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
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(movieId: Int) =
            CrewFragment().apply {
                arguments = Bundle().apply {
                    putInt(MOVIE_ID, movieId)
                }
            }
    }
}
