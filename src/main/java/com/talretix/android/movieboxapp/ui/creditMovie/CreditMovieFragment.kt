package com.talretix.android.movieboxapp.ui.creditMovie

import androidx.fragment.app.Fragment

class CreditMovieFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance(personId: Int) = CreditMovieFragment()
    }
}
