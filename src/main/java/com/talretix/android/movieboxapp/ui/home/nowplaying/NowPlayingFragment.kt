/*
 * Wires the now-playing grid to NowPlayingViewModel. The ViewModel's list goes to the adapter
 * through submitList, its status picks which child of viewFlipper is shown, and a tapped poster
 * opens MovieInfoActivity with that movie's id. Both observers use viewLifecycleOwner, so they
 * stop with the view. When the view is rebuilt, they receive the latest values again without a new
 * request.
 */
package com.talretix.android.movieboxapp.ui.home.nowplaying

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.talretix.android.movieboxapp.databinding.FragmentNowPlayingBinding
import com.talretix.android.movieboxapp.ui.movieInfo.MovieInfoActivity
import com.talretix.android.movieboxapp.utils.ApiStatus

/**
 * The movies now in theaters, as a grid of posters.
 */
class NowPlayingFragment : Fragment() {

    private var _binding: FragmentNowPlayingBinding? = null
    private val binding get() = _binding!!
    private lateinit var nowPlayingAdapter: NowPlayingAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNowPlayingBinding.inflate(inflater, container, false)

        nowPlayingAdapter = NowPlayingAdapter {
            startActivity(MovieInfoActivity.getStartIntent(requireActivity(), it.id))
        }
        binding.recyclerNowPlaying.adapter = nowPlayingAdapter

        // Scoped to this fragment, so the same ViewModel and its single load survive a rotation.
        val model = ViewModelProvider(this)[NowPlayingViewModel::class.java]
        model.nowPlaying.observe(viewLifecycleOwner) {
            nowPlayingAdapter.submitList(it)
        }
        model.status.observe(viewLifecycleOwner) { apiStatus ->
            // displayedChild 0 to 3 follow the children of viewFlipper in the layout.
            when (apiStatus) {
                ApiStatus.LOADING -> binding.viewFlipper.displayedChild = 0
                ApiStatus.NO_DATA -> binding.viewFlipper.displayedChild = 1
                ApiStatus.DONE -> binding.viewFlipper.displayedChild = 2
                ApiStatus.ERROR -> binding.viewFlipper.displayedChild = 3
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view tree be collected while the fragment itself is
        // kept, for example on the back stack.
        _binding = null
    }
}
