/*
 * Lists the cast of one movie. The movie id goes from newInstance into the arguments bundle, and
 * onCreate copies it into movieId. onCreateView then builds a CastAdapter and asks a
 * fragment-scoped CastViewModel to load that id. It feeds the view model's cast list to the
 * adapter and its status to the view flipper. Tapping a cast row opens PersonInfoActivity with
 * that person's id.
 */
package com.talretix.android.movieboxapp.ui.cast.movie

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.talretix.android.movieboxapp.databinding.FragmentCastBinding
import com.talretix.android.movieboxapp.ui.personInfo.PersonInfoActivity
import com.talretix.android.movieboxapp.utils.ApiStatus

/**
 * Bundle key shared by newInstance and onCreate.
 */
private const val MOVIE_ID = "movieId"

class CastFragment : Fragment() {

    /**
     * Set in onCreate, which runs before onCreateView reads it.
     */
    private var movieId: Int? = null
    /**
     * Assigned in onCreateView before any observer can call submitList on it, and replaced with a
     * new adapter each time the view is created.
     */
    private lateinit var castAdapter: CastAdapter

    private var _binding: FragmentCastBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Any access outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, movieId stays null and onCreateView neither loads nor observes
        // anything.
        arguments?.let {
            movieId = it.getInt(MOVIE_ID)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCastBinding.inflate(layoutInflater, container, false)

        // requireActivity resolves the host activity when a row is tapped, and throws if the
        // fragment is no longer attached. cast.id is passed as the person id.
        castAdapter = CastAdapter { cast ->
            val intent = PersonInfoActivity.getStartIntent(requireActivity(), cast.id)
            startActivity(intent)
        }

        // Tells RecyclerView that adapter changes never change its own size, so list updates skip
        // a relayout of the RecyclerView itself.
        binding.content.recyclerRecommendations.setHasFixedSize(true)
        binding.content.recyclerRecommendations.adapter = castAdapter
        // ViewModelProvider(this) scopes the view model to the fragment, so the same instance
        // comes back when the view is destroyed and created again.
        val castViewModel =
                ViewModelProvider(this).get(CastViewModel::class.java)
        // Copied to a local so the null check smart-casts; a mutable property cannot be
        // smart-cast.
        val id = movieId
        if (id != null) {
            // Called on every onCreateView, not once per fragment.
            castViewModel.getCast(id)

            // Both observers are tied to viewLifecycleOwner, so they stop before onDestroyView
            // clears _binding.
            castViewModel.cast.observe(viewLifecycleOwner, { cast ->
                castAdapter.submitList(cast)
            })

            // Any status not listed below leaves the flipper on whichever child it showed last.
            castViewModel.status.observe(viewLifecycleOwner, { status ->
                when (status) {
                    // These indexes depend on the child order inside viewFlipper.
                    ApiStatus.LOADING -> binding.content.viewFlipper.displayedChild = 0
                    ApiStatus.NO_DATA -> binding.content.viewFlipper.displayedChild = 1
                    ApiStatus.DONE -> binding.content.viewFlipper.displayedChild = 2
                    ApiStatus.ERROR -> binding.content.viewFlipper.displayedChild = 3
                    else -> {
                    }
                }
            })
        }

        // When movieId is null, nothing is observed and the flipper stays on its first child.
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding keeps the fragment from holding the destroyed view.
        _binding = null
    }

    companion object {
        /**
         * Create the fragment through this so movieId sits in the arguments bundle, which survives
         * recreation.
         */
        @JvmStatic
        fun newInstance(movieId: Int) =
                CastFragment().apply {
                    // A fresh Bundle holding only the id becomes the arguments, which the system
                    // restores when it recreates the fragment.
                    arguments = Bundle().apply {
                        putInt(MOVIE_ID, movieId)
                    }
                }
    }
}
