/*
 * Shows the CMS activity articles as tabs, one per topic, and opens the tab whose age range covers
 * the current baby's age. The first time the tab layout is attached, attachTabLayout asks
 * findCurrentPosition for a tab index and moves the pager to it. It then tells the page fragment
 * at that index it was selected, if that fragment implements ITabFragment. newInstance sets the
 * arguments with an UNKNOWN tracker type.
 */
package unnamed

import com.google.android.material.tabs.TabLayout
import com.hp.babyapp.R
import com.hp.babyplus.baby20.cms.CMSImpl
import com.hp.babyplus.baby20.more.base.ArticlesTabListFragment
import com.hp.babyplus.baby20.more.guides.Article
import com.hp.babyplus.baby20.utils.tabs.TabsPagerAdapter
import com.hp.babyplus.model.TrackerType

class ArticleTabsFragment : ArticlesTabListFragment() {

    var selectedTabPosition: Int = -1

    override val articleItems: ArrayList<Article> get() = cmsDataFactory.getArticlesForCardType(CMSImpl.CardType.ACTIVITY)

    override val topicItems: ArrayList<CardTopic> get() = ArrayList(cmsDataFactory.getTopics(CMSImpl.CardType.ACTIVITY))

    override fun attachTabLayout(tabLayout: TabLayout) {
        super.attachTabLayout(tabLayout)
        // -1 means no tab has been chosen yet, so later attaches keep the page the user is on.
        if(selectedTabPosition == -1) {
            selectedTabPosition = findCurrentPosition()
            val tabAdapter = getViewPager()?.adapter as TabsPagerAdapter
            val tabCount = tabAdapter.count
            // The check allows a position equal to tabCount. The pager is still moved in that
            // case, but the check below skips the callback because no page exists there.
            if(selectedTabPosition >= 0 && selectedTabPosition <= tabCount) {
                getViewPager()?.setCurrentItem(selectedTabPosition, true)
                if(tabCount > selectedTabPosition) {
                    (getFragmentAt(selectedTabPosition) as? ITabFragment)?.onTabSelected()
                }
            }
        }
    }

    // Topics start with a range such as "4-8 ..."; returns the tab whose range holds the current age
    fun findCurrentPosition(): Int {
        val fetus = AgeCalculator.calculateAge(babyRoomDatabaseManager.getCurrentBaby())
        try {
            articles?.forEachIndexed { index, any ->
                val topic = (any as CardTopic).topic
                // For example, "4-8 weeks" gives "4-8", so the limits are 4 and 8, and a
                // calculated age of 6 returns that index.
                val topicRangeString = topic.split(" ")[0]
                val limits = topicRangeString.split("-")
                val lowLimit = limits[0].toInt()
                val topLimit = limits[1].toInt()
                if(fetus in lowLimit..topLimit) {
                    return index
                }
            }
        } catch(e: Exception) {
            // A topic with no dash or a non-numeric limit, or an item that isn't a CardTopic, ends
            // the search and selects the first tab.
            return 0
        }
        // If no range matches, the last tab is selected, or 0 when there are no articles.
        return if(articles != null)  articles!!.size - 1 else 0
    }

    override fun createContractView(appSubComponent: AppSubComponent): TrackerTabsContract.View {
        appSubComponent.inject(this)
        return this
    }

    override fun getTitleRes(): Int = R.string.activities

    companion object {
        fun newInstance(testId: Int): ArticleTabsFragment {
            return ArticleTabsFragment().apply {
                arguments = BaseTabsFragment.createArguments(TrackerType.UNKNOWN, testId)
            }
        }
    }

}
