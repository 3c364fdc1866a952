/*
 * Pager adapter whose pages are the ITabFragment objects added through addTab, in insertion order;
 * each must also be a Fragment, since t casts it.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class TabPagerAdapter(fm: FragmentManager, val context: Context) : androidx.fragment.app.FragmentStatePagerAdapter(fm) {
    val tabFragments = ArrayList<ITabFragment>()

    override fun d(): Int {
        return tabFragments.size
    }

    override fun f(position: Int): CharSequence? {
        try {
            // A null id becomes -1 and, like 0, falls back to getTitle(); a real id gives its
            // string upper-cased. Any exception is logged and also falls back.
            val resId = tabFragments[position].getTitleResId() ?: -1
            return if (resId < 1) tabFragments[position].getTitle() else context.getString(resId).toUpperCase()
        } catch (ex: Exception) {
            AppLogger.info("Exception name: ==", ex.message)
            return tabFragments[position].getTitle()
        }

    }

    fun addTab(tabFragment: ITabFragment) {
        tabFragments.add(tabFragment)
    }

    public override fun t(position: Int): Fragment {
        return tabFragments[position] as Fragment
    }
}
