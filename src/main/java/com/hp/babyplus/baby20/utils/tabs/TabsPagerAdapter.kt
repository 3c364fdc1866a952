package com.hp.babyplus.baby20.utils.tabs

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import unnamed.ITabFragment

/**
 * The pages of a tabbed screen: each tab fragment, titled by its string resource in capitals, or by
 * its own tab title when it has none (as unnamed.TabPagerAdapter titles them).
 */
class TabsPagerAdapter(fragmentManager: FragmentManager, val context: Context) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val tabs = ArrayList<ITabFragment>()

    fun addTab(tab: ITabFragment) {
        tabs.add(tab)
    }

    override fun getItem(position: Int): Fragment = tabs[position] as Fragment

    override fun getCount(): Int = tabs.size

    override fun getPageTitle(position: Int): CharSequence? =
        tabs[position].titleResId.let { if (it < 1) tabs[position].title else context.getString(it).uppercase() }
}
