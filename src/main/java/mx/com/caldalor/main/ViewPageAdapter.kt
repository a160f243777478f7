/*
 * Supplies ViewPager2 pages from fragments appended through addFragment, in insertion order; the
 * page count is the list size and each position returns the fragment stored there.
 */
package mx.com.caldalor.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPageAdapter(manager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(manager, lifecycle) {
    private val mFragmentList: MutableList<Fragment> = ArrayList()

    fun addFragment(fragment: Fragment) {
        mFragmentList.add(fragment)
    }

    override fun createFragment(position: Int): Fragment {
        // An empty list yields a blank Fragment instead of an index error.
        return if (mFragmentList == null || mFragmentList.size == 0) {
            Fragment()
        } else mFragmentList[position]
    }

    override fun getItemCount(): Int {
        return mFragmentList?.size ?: 0
    }
}
