/*
 * Shows series similar to one series id in a RecyclerView inside a ViewFlipper. newInstance puts
 * the id into the arguments bundle, and onCreate reads it back. onCreateView starts a fetch on
 * SimilarTvViewModel, whose list and status LiveData feed the adapter and pick the flipper page.
 * Tapping a row opens SerieInfoActivity for that series. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.talretix.android.movieboxapp.ui.similarSerie

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.talretix.android.movieboxapp.databinding.FragmentSimilarTvBinding
import com.talretix.android.movieboxapp.ui.serieInfo.SerieInfoActivity
import com.talretix.android.movieboxapp.utils.ApiStatus

// the fragment initialization parameters
private const val SERIE_ID = "serieId"

class SimilarTvFragment : Fragment() {
    /**
     * Throws when _binding is null, that is, before onCreateView or after onDestroyView.
     */
    private  val binding get() = _binding!!
    private var _binding: FragmentSimilarTvBinding? = null
    /**
     * Stays null when the fragment has no arguments; then no fetch starts and no observers are
     * attached.
     */
    private var serieId: Int? = null
    private lateinit var similarTvAdapter: SimilarTvAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent, so arguments without serieId give id
            // 0, not null.
            serieId = it.getInt(SERIE_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSimilarTvBinding.inflate(layoutInflater,container,false)

        similarTvAdapter = SimilarTvAdapter {
            val intent = Intent(requireActivity(), SerieInfoActivity::class.java)
            // The extra key is the literal serieId, the same string as SERIE_ID.
            intent.putExtra("serieId",it.id)
            startActivity(intent)
        }
        binding.content.recyclerRecommendations.setHasFixedSize(true)
        binding.content.recyclerRecommendations.adapter = similarTvAdapter

        // The view model is scoped to the fragment and outlives view recreation. getSimilarTv is
        // still called on every onCreateView, so each new view fetches again.
        val model = ViewModelProvider(this)[SimilarTvViewModel::class.java]
        serieId?.let { id ->
            model.getSimilarTv(id)
            model.similarTv.observe(viewLifecycleOwner) {
                similarTvAdapter.submitList(it)
            }
            model.status.observe(viewLifecycleOwner){ apiStatus ->
                when (apiStatus) {
                    ApiStatus.LOADING -> {
                        // Flipper children 0 to 3 stand for loading, no data, the list and error,
                        // in that order.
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
        // Dropping the binding releases the destroyed view hierarchy while the fragment instance
        // may live on.
        _binding = null
    }


    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param serieId Id of the serie to show similar series for.
         * @return A new instance of fragment SimilarTvFragment.
         */
        @JvmStatic
        fun newInstance(serieId: Int) =
            SimilarTvFragment().apply {
                arguments = Bundle().apply {
                    putInt(SERIE_ID, serieId)

                }
            }
    }
}
