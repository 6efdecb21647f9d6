/*
 * Builds the favorites screen only for a signed-in Firebase user. onCreateView checks FirebaseAuth
 * first. If a user is signed in, it wires a FavoritesAdapter whose clicks open the matching info
 * screen, creates a FavoritesViewModel for the user's uid, and observes its favorites. onResume
 * asks that view model to reload. onDestroyView releases both the binding and the view model
 * reference, so reloads only happen while a view exists.
 */
package com.talretix.android.movieboxapp.ui.home.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.auth.FirebaseAuth
import com.talretix.android.movieboxapp.databinding.FragmentFavoritesBinding
import com.talretix.android.movieboxapp.ui.movieInfo.MovieInfoActivity
import com.talretix.android.movieboxapp.ui.personInfo.PersonInfoActivity
import com.talretix.android.movieboxapp.ui.serieInfo.SerieInfoActivity
import com.talretix.android.movieboxapp.ui.viewmodel.FavoritesViewModel
import com.talretix.android.movieboxapp.ui.viewmodel.FavoritesViewModelFactory

/**
 * The signed-in user's saved movies, series and people. Signed out, only the log-in text shows.
 */
class FavoritesFragment : Fragment() {

    private var _binding: FragmentFavoritesBinding? = null
    private val binding get() = _binding!!
    /**
     * Set only when a user is signed in and the view is built; onResume skips the reload while it
     * is null.
     */
    private var favoritesViewModel: FavoritesViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentFavoritesBinding.inflate(inflater, container, false)

        val user = FirebaseAuth.getInstance().currentUser
        // When signed out, no adapter, view model or observer is set up, so favoritesViewModel
        // stays null.
        if (user == null) {
            binding.textLogInToSaveFavorites.visibility = View.VISIBLE
            binding.viewFlipper.visibility = View.GONE
            return binding.root
        }

        val favoritesAdapter = FavoritesAdapter {
            // type picks the screen: "tv" opens SerieInfoActivity, "person" opens
            // PersonInfoActivity, and any other value opens MovieInfoActivity, each with mediaId.
            val intent = when (it.type) {
                "tv" -> SerieInfoActivity.getStartIntent(requireActivity(), it.mediaId)
                "person" -> PersonInfoActivity.getStartIntent(requireActivity(), it.mediaId)
                else -> MovieInfoActivity.getStartIntent(requireActivity(), it.mediaId)
            }
            startActivity(intent)
        }
        binding.recyclerView.adapter = favoritesAdapter

        // The factory hands the uid to FavoritesViewModel. It is used only when no view model
        // exists yet for this fragment, so a rebuilt view gets the same instance.
        val model = ViewModelProvider(this, FavoritesViewModelFactory(user.uid))[FavoritesViewModel::class.java]
        // Until the first list arrives, the flipper keeps its first child, the loading view.
        model.favorites.observe(viewLifecycleOwner) {
            favoritesAdapter.submitList(it)
            // Flipper children: 0 loading, 1 no data, 2 list.
            binding.viewFlipper.displayedChild = if (it.isEmpty()) 1 else 2
        }
        favoritesViewModel = model

        return binding.root
    }

    /**
     * Read again on every return, so a favorite removed on its own screen is gone from the list.
     */
    override fun onResume() {
        super.onResume()
        // Does nothing when no view model is held, that is when signed out or after onDestroyView.
        favoritesViewModel?.getFavorites()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Dropped with the view so onResume cannot reload for a missing view; the next
        // onCreateView sets it again.
        favoritesViewModel = null
    }
}
