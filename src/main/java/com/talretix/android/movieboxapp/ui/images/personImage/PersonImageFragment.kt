/*
 * Shows one person's image grid. The person id comes in through the arguments set by newInstance,
 * and onCreateView asks PersonImageViewModel for that person's images. The observed list drives
 * the adapter, and the observed status drives the view flipper. The ViewModel is scoped to this
 * fragment, and both observers follow viewLifecycleOwner, so they end with the view.
 */
package com.talretix.android.movieboxapp.ui.images.personImage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.talretix.android.movieboxapp.databinding.FragmentPersonImageBinding
import com.talretix.android.movieboxapp.utils.ApiStatus

/**
 * Argument key shared by newInstance, which writes it, and onCreate, which reads it.
 */
private const val PERSON_ID = "personId"

class PersonImageFragment : Fragment() {

    private var _binding: FragmentPersonImageBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Stays null when the fragment has no arguments, and then nothing is requested or observed.
     */
    private var personId: Int? = null
    private lateinit var personImageAdapter: PersonImageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 when the bundle lacks the key, so an arguments bundle without it
            // yields id 0 rather than null.
            personId = it.getInt(PERSON_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPersonImageBinding.inflate(layoutInflater, container, false)

        // Item clicks are ignored; the adapter itself opens the full-screen image
        personImageAdapter = PersonImageAdapter {
        }

        // Declares that adapter changes cannot alter the RecyclerView's own size, so item updates
        // need not re-measure the RecyclerView itself.
        binding.content.recyclerRecommendations.setHasFixedSize(true)
        binding.content.recyclerRecommendations.adapter = personImageAdapter

        val personImageViewModel =
            ViewModelProvider(this).get(PersonImageViewModel::class.java)

        personId?.let {
            // getPersonImage is called on every onCreateView, including when the view is rebuilt
            // from the back stack.
            personImageViewModel.getPersonImage(it)
            personImageViewModel.personImage.observe(viewLifecycleOwner) { images ->
                personImageAdapter.submitList(images)
            }

            personImageViewModel.status.observe(viewLifecycleOwner) { status ->
                status?.let {
                    // 0 loading, 1 no data, 2 list, 3 error: the flipper's children in order.
                    when (it) {
                        ApiStatus.LOADING -> binding.content.viewFlipper.displayedChild = 0
                        ApiStatus.NO_DATA -> binding.content.viewFlipper.displayedChild = 1
                        ApiStatus.DONE -> binding.content.viewFlipper.displayedChild = 2
                        ApiStatus.ERROR -> binding.content.viewFlipper.displayedChild = 3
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
        fun newInstance(personId: Int) =
            PersonImageFragment().apply {
                arguments = Bundle().apply {
                    putInt(PERSON_ID, personId)
                }
            }
    }
}
