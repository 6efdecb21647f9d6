/*
 * Shows the cast of one series. newInstance stores the series id in the arguments, and onCreate
 * reads it back. onCreateView builds the adapter, asks CastTvViewModel to load the cast, and
 * observes the list and the load status for as long as the view lives. The status selects which
 * ViewFlipper child is visible, and tapping a person starts PersonInfoActivity.
 */
package com.talretix.android.movieboxapp.ui.cast.serie

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.talretix.android.movieboxapp.databinding.FragmentCastTvBinding
import com.talretix.android.movieboxapp.ui.personInfo.PersonInfoActivity
import com.talretix.android.movieboxapp.utils.ApiStatus

/**
 * The same key is used to write the arguments in newInstance and to read them in onCreate.
 */
private const val SERIE_ID = "serieId"

class CastTvFragment : Fragment() {

    /**
     * This stays null when the fragment has no arguments, and then nothing is loaded or observed.
     */
    private var serieId: Int? = null
    private lateinit var castTvAdapter: CastTvAdapter

    private var _binding: FragmentCastTvBinding? = null
    /**
     * The binding is valid only between onCreateView and onDestroyView; reading it outside that
     * window throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt gives 0 when the key is missing, so a bundle without the id still
            // yields 0 rather than null.
            serieId = it.getInt(SERIE_ID)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCastTvBinding.inflate(layoutInflater, container, false)

        castTvAdapter = CastTvAdapter { castTv ->
            val intent = PersonInfoActivity.getStartIntent(requireActivity(), castTv.id)
            startActivity(intent)
        }

        binding.content.recyclerRecommendations.setHasFixedSize(true)
        binding.content.recyclerRecommendations.adapter = castTvAdapter
        val castTvViewModel =
                ViewModelProvider(this).get(CastTvViewModel::class.java)
        val id = serieId
        if (id != null) {
            // The load is requested each time the view is created. The observers use
            // viewLifecycleOwner, so they stop with the view and are not stacked on a recreated
            // one.
            castTvViewModel.getCastTv(id)

            castTvViewModel.castTv.observe(viewLifecycleOwner, { cast ->
                castTvAdapter.submitList(cast)
            })

            castTvViewModel.status.observe(viewLifecycleOwner, { status ->
                when (status) {
                    // Child indices 0 to 3 follow the order of the flipper's children in the
                    // layout, so reordering that layout requires changing these numbers.
                    ApiStatus.LOADING -> binding.content.viewFlipper.displayedChild = 0
                    ApiStatus.NO_DATA -> binding.content.viewFlipper.displayedChild = 1
                    ApiStatus.DONE -> binding.content.viewFlipper.displayedChild = 2
                    ApiStatus.ERROR -> binding.content.viewFlipper.displayedChild = 3
                    else -> {
                    }
                }
            })
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the destroyed view hierarchy be freed while the fragment
        // itself lives on.
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(serieId: Int) =
                CastTvFragment().apply {
                    arguments = Bundle().apply {
                        putInt(SERIE_ID, serieId)
                    }
                }
    }
}
