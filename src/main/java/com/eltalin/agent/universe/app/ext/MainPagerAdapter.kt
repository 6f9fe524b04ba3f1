package com.eltalin.agent.universe.app.ext

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.eltalin.agent.universe.ui.fragment.BuyFragment
import com.eltalin.agent.universe.ui.fragment.HomeFragment
import com.eltalin.agent.universe.ui.fragment.MeFragment
import com.eltalin.agent.universe.ui.fragment.StatisticsFragment

/** The main screen's pages, in the order of its bottom bar: pc, phone, web, me. */
class MainPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> HomeFragment()
        1 -> StatisticsFragment()
        2 -> BuyFragment()
        else -> MeFragment()
    }
}
