/*
 * Supplies the four pages of the person screen to a ViewPager2. Position 0 receives the whole
 * Person for the details page, while positions 1 to 3 receive only the person's id for images,
 * movie credits and TV credits. This order must match the tab labels set in PersonInfoActivity.
 */
package com.talretix.android.movieboxapp.ui.personInfo

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.talretix.android.movieboxapp.ui.creditMovie.CreditMovieFragment
import com.talretix.android.movieboxapp.ui.creditTv.CreditTvFragment
import com.talretix.android.movieboxapp.ui.images.personImage.PersonImageFragment

class PersonPagerAdapter(fragmentActivity: FragmentActivity, val person: Person) :
    FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return 4
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> PersonDetailsFragment.newInstance(person)
            1 -> PersonImageFragment.newInstance(person.id)
            2 -> CreditMovieFragment.newInstance(person.id)
            else -> CreditTvFragment.newInstance(person.id)
        }
    }
}
