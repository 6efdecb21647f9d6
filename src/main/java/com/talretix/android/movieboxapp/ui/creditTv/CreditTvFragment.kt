/*
 * Shows one person's TV credits in a list. The person id comes in through the fragment arguments,
 * and a CreditTvViewModel fetches the credits. The view model's list and status LiveData then
 * drive the adapter and a view flipper. Tapping a show opens SerieInfoActivity with that show's
 * id. The binding is valid only between onCreateView and onDestroyView.
 */
package com.talretix.android.movieboxapp.ui.creditTv

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.talretix.android.movieboxapp.databinding.FragmentCreditMovieBinding
import com.talretix.android.movieboxapp.ui.serieInfo.SerieInfoActivity
import com.talretix.android.movieboxapp.utils.ApiStatus

private const val PERSON_ID = "personId"

/**
 * A simple [Fragment] subclass.
 * Use the [CreditTvFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class CreditTvFragment : Fragment() {
    private var _binding: FragmentCreditMovieBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null at those
     * times.
     */
    private val binding get() = _binding!!
    private var personId: Int? = null
    private lateinit var creditTvAdapter: CreditTvAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If arguments exist but lack the key, getInt returns 0, so personId becomes 0 rather
            // than staying null.
            personId = it.getInt(PERSON_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentCreditMovieBinding.inflate(layoutInflater, container, false)
        creditTvAdapter = CreditTvAdapter { tvShow ->
            val intent = Intent(requireActivity(), SerieInfoActivity::class.java)
            intent.putExtra("serieId", tvShow.id)
            startActivity(intent)

        }

        binding.content.recyclerRecommendations.apply {
            setHasFixedSize(true)
            adapter = creditTvAdapter
        }
        // The ViewModel is scoped to this fragment, so it and its LiveData outlive view
        // recreation, but getCreditTv below still runs again on every onCreateView.
        val viewModel = ViewModelProvider(this)[CreditTvViewModel::class.java]


        // Without a person id nothing is fetched or observed, and the flipper is never switched.
        personId?.let { id ->
            viewModel.getCreditTv(id)
            viewModel.creditTv.observe(viewLifecycleOwner) { listCreditTv ->
                creditTvAdapter.submitList(listCreditTv)

            }

            viewModel.status.observe(viewLifecycleOwner) { status ->
                when (status) {
                    // The status mapping fixes the flipper's child order: 0 loading, 1 no data, 2
                    // done, 3 error. The layout's flipper children must keep that order.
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
        // Clears the binding so the views can be released while the fragment instance itself is
        // kept.
        _binding = null
    }

    companion object {

        @JvmStatic
        fun newInstance(personId: Int) =
            CreditTvFragment().apply {
                arguments = Bundle().apply {
                    putInt(PERSON_ID, personId)
                }
            }
    }
}
