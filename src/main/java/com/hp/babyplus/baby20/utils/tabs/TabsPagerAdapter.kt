package com.hp.babyplus.baby20.utils.tabs

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import unnamed.ITabFragment

/** The pages of a tabbed screen: each tab fragment, titled by its tab title resource or else its own title. */
class TabsPagerAdapter(fragmentManager: FragmentManager, val context: Context) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val tabs = ArrayList<ITabFragment>()

    fun addTab(tab: ITabFragment) {
        tabs.add(tab)
    }

    override fun getItem(position: Int): Fragment = tabs[position] as Fragment

    override fun getCount(): Int = tabs.size

    // The tab's string resource, upper-cased, else its own title (as the first commit's TabPagerAdapter titles them).
    override fun getPageTitle(position: Int): CharSequence? =
        tabs[position].titleResId.let { if (it < 1) tabs[position].title else context.getString(it).uppercase() }
}
