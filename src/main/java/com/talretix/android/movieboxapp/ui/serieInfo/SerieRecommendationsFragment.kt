/*
 * Shows the recommendations tab of a series. The id from its arguments drives
 * SerieRecommendationsViewModel, whose list feeds SerieRecommendationsAdapter and whose status
 * picks the visible child of a ViewFlipper. Tapping a row opens SerieInfoActivity for that series.
 * All observers follow the view lifecycle, so they stop before onDestroyView clears the binding.
 */
package com.talretix.android.movieboxapp.ui.serieInfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.talretix.android.movieboxapp.databinding.FragmentSerieRecommendationsBinding
import com.talretix.android.movieboxapp.utils.ApiStatus

/**
 * Bundle key shared by newInstance and onCreate.
 */
private const val SERIE_ID = "serieId"

class SerieRecommendationsFragment : Fragment() {
    /**
     * Valid only between onCreateView and onDestroyView; access outside that window throws.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentSerieRecommendationsBinding? = null
    /**
     * Stays null without arguments, and then nothing is requested or observed.
     */
    private var serieId: Int? = null
    /**
     * Created anew in each onCreateView, so a recreated view gets a fresh adapter, which LiveData
     * fills with the model's last list.
     */
    private lateinit var recommendationsAdapter: SerieRecommendationsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            serieId = it.getInt(SERIE_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSerieRecommendationsBinding.inflate(layoutInflater, container, false)

        recommendationsAdapter = SerieRecommendationsAdapter {
            // Opens a new series screen on top of the current one for the tapped id.
            startActivity(SerieInfoActivity.getStartIntent(requireActivity(), it.id))
        }
        // Tells RecyclerView that content changes never change its own size.
        binding.recyclerRecommendations.setHasFixedSize(true)
        binding.recyclerRecommendations.adapter = recommendationsAdapter

        // Fragment-scoped, so the model survives view recreation, but each new view requests the
        // list again.
        val model = ViewModelProvider(this)[SerieRecommendationsViewModel::class.java]
        serieId?.let { id ->
            model.getSerieRecommendations(id)
            model.serieRecommendations.observe(viewLifecycleOwner) {
                recommendationsAdapter.submitList(it)
            }
            model.status.observe(viewLifecycleOwner) { apiStatus ->
                // Child indexes follow viewFlipper: loading, no data, list, error.
                when (apiStatus) {
                    ApiStatus.LOADING -> binding.viewFlipper.displayedChild = 0
                    ApiStatus.NO_DATA -> binding.viewFlipper.displayedChild = 1
                    ApiStatus.DONE -> binding.viewFlipper.displayedChild = 2
                    ApiStatus.ERROR -> binding.viewFlipper.displayedChild = 3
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
        fun newInstance(serieId: Int) =
            SerieRecommendationsFragment().apply {
                arguments = Bundle().apply {
                    putInt(SERIE_ID, serieId)
                }
            }
    }
}
