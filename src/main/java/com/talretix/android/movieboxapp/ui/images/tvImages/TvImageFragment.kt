/*
 * Shows one series' images in a RecyclerView and switches a ViewFlipper between loading, empty,
 * loaded and error panes. The series id goes from newInstance through the arguments Bundle into
 * onCreate. onCreateView then passes the id to TvImageViewModel, sends its image list into
 * TvImageAdapter and maps its status to a flipper child. The observers are tied to
 * viewLifecycleOwner, and the binding exists only between onCreateView and onDestroyView.
 */
package com.talretix.android.movieboxapp.ui.images.tvImages

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.talretix.android.movieboxapp.databinding.FragmentMovieImageBinding
import com.talretix.android.movieboxapp.utils.ApiStatus

private const val SERIE_ID = "serieId"

class TvImageFragment : Fragment() {

    private var _binding: FragmentMovieImageBinding? = null

    private val binding get() = _binding!!
    private lateinit var tvImageAdapter: TvImageAdapter
    private var serieId: Int? = null
    private lateinit var path: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // serieId stays null when no arguments were set. In that case onCreateView neither
        // requests nor observes anything, and the flipper keeps its initial child.
        arguments?.let { args ->
            serieId = args.getInt(SERIE_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentMovieImageBinding.inflate(layoutInflater, container, false)

        tvImageAdapter = TvImageAdapter {
        }

        binding.content.recyclerRecommendations.setHasFixedSize(true)
        binding.content.recyclerRecommendations.adapter = tvImageAdapter
        // Scoped to the fragment, so the ViewModel survives view recreation. getTvImage still
        // runs again on every onCreateView.
        val viewModel = ViewModelProvider(this).get(TvImageViewModel::class.java)

        serieId?.let { serieId ->
            viewModel.getTvImage(serieId)

            // submitList hands the new list to the adapter, which diffs it against the current one
            // by file path.
            viewModel.tvImage.observe(viewLifecycleOwner) { images ->
                tvImageAdapter.submitList(images)
            }
            // Child indices follow the layout's child order: 0 for loading, 1 for no data, 2 for
            // done and 3 for error. Any other status leaves the current child shown.
            viewModel.status.observe(viewLifecycleOwner) {
                when (it) {
                    ApiStatus.LOADING -> {
                        binding.content.viewFlipper.displayedChild = 0
                    }
                    ApiStatus.NO_DATA -> {
                        binding.content.viewFlipper.displayedChild = 1
                    }
                    ApiStatus.ERROR -> {
                        binding.content.viewFlipper.displayedChild = 3
                    }
                    ApiStatus.DONE -> {
                        binding.content.viewFlipper.displayedChild = 2
                    }
                    else -> {}
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed view. After this
        // point the binding getter throws until onCreateView runs again.
        _binding = null
    }

    /**
     * Writes the path under the mPath key in the private SAVING preferences. apply saves to disk
     * in the background.
     */
    private fun saveFilePath(path: String) {
        val sharedPreferences: SharedPreferences =
            requireContext().getSharedPreferences("SAVING", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString("mPath", path)
        editor.apply()
    }

    /**
     * Returns the stored path, or the getString default when nothing was saved, and also keeps the
     * result in the path field.
     */
    private fun loadFilePath(): String {
        val sharedPreferences: SharedPreferences = requireContext().getSharedPreferences("SAVING", Context.MODE_PRIVATE)
        path = sharedPreferences.getString("mPath", "").toString()
        return path
    }

    companion object {
        @JvmStatic
        fun newInstance(serieId: Int) =
            TvImageFragment().apply {
                // The id is stored in arguments so it survives fragment recreation and is read
                // back in onCreate.
                arguments = Bundle().apply {
                    putInt(SERIE_ID, serieId)
                }
            }
    }
}
