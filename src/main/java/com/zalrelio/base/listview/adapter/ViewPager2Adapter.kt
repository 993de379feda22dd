/*
 * Serves a fixed list of fragments to a ViewPager2, one page per entry.
 */
package com.zalrelio.base.listview.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPager2Adapter(activity: FragmentActivity, private val fragments: List<Fragment>) :
    FragmentStateAdapter(activity) {

    override fun getItemCount() = fragments.size

    /**
     * Hands back the list's own instance, not a new fragment.
     */
    override fun createFragment(position: Int) = fragments[position]
}
