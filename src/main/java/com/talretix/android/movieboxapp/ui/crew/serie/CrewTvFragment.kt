/*
 * Shows a series' crew in a list inside a ViewFlipper that switches between loading, empty, list
 * and error panes. The series id arrives through the newInstance arguments and is read in
 * onCreate. onCreateView builds the binding, the adapter and the view model, starts the fetch, and
 * observes the crew list and the status with viewLifecycleOwner, so updates stop when the view is
 * destroyed. Tapping a person opens PersonInfoActivity for that person's id.
 */
package com.talretix.android.movieboxapp.ui.crew.serie

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.talretix.android.movieboxapp.databinding.FragmentCrewTvBinding
import com.talretix.android.movieboxapp.ui.personInfo.PersonInfoActivity
import com.talretix.android.movieboxapp.utils.ApiStatus

private const val SERIE_ID = "serieId"

class CrewTvFragment : Fragment() {

    private var _binding: FragmentCrewTvBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView; using it outside that window
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!
    private lateinit var crewTvAdapter: CrewTvAdapter

    private var serieId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // When arguments exist but lack the key, getInt returns 0, and that 0 is still used as
            // the id.
            serieId = it.getInt(SERIE_ID)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCrewTvBinding.inflate(
                layoutInflater,
                container,
                false
        )

        crewTvAdapter = CrewTvAdapter{
            val intent = PersonInfoActivity.getStartIntent(requireActivity(), it.id)
            startActivity(intent)
        }

        binding.content.recyclerRecommendations.setHasFixedSize(true)
        binding.content.recyclerRecommendations.adapter = crewTvAdapter

        // The view model is scoped to the fragment, but getCrewTv runs on every onCreateView, so
        // recreating the view fetches the crew again.
        val crewTvViewModel = ViewModelProvider(this)[CrewTvViewModel::class.java]
        // Without an id, nothing is fetched or observed, and the flipper stays on its default
        // child.
        serieId?.let{ id ->
            crewTvViewModel.getCrewTv(id)
            crewTvViewModel.crewTv.observe(viewLifecycleOwner){ crewTvAdapter.submitList(it) }
            crewTvViewModel.status.observe(viewLifecycleOwner){
                // The child indices follow the flipper's layout order: 0 is loading, 1 is no data,
                // 2 is the list and 3 is the error pane.
                when(it){
                    ApiStatus.DONE -> binding.content.viewFlipper.displayedChild = 2
                    ApiStatus.LOADING -> binding.content.viewFlipper.displayedChild = 0
                    ApiStatus.ERROR -> binding.content.viewFlipper.displayedChild  = 3
                    ApiStatus.NO_DATA -> binding.content.viewFlipper.displayedChild = 1
                    else -> {}
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding the destroyed view tree while
        // it sits on the back stack.
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(serieId: Int) =
            CrewTvFragment().apply {
                // The id is stored in arguments so it survives the system recreating the fragment,
                // which a constructor parameter would not.
                arguments = Bundle().apply {
                    putInt(SERIE_ID, serieId)
                }
            }
    }
}
