package com.talretix.android.movieboxapp.ui.images.personImage

import androidx.fragment.app.Fragment

class PersonImageFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance(personId: Int) = PersonImageFragment()
    }
}
