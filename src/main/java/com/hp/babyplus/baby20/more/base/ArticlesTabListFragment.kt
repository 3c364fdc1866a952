/*
 * Builds the tabs of a guides screen, one tab per topic. getTabFragments calls createSections,
 * which reads the subclass-supplied articleItems and topicItems, keeps the topic list in articles,
 * and turns each unlocked topic that has matching articles into a GuidesListFragment with its
 * articles sorted image-first. createContractView injects cmsDataFactory, which createSections
 * needs, so injection has to happen before any tabs are built.
 */
package com.hp.babyplus.baby20.more.base

import unnamed.AppSubComponent
import unnamed.BabyDataRepository
import unnamed.TrackerTabsContract
import unnamed.BaseTabsFragment
import unnamed.CardTopic

import unnamed.GuidesListFragment
import unnamed.ITabFragment
import com.google.android.material.tabs.TabLayout
import com.hp.babyplus.baby20.cms.CmsContentRepository
import com.hp.babyplus.baby20.more.guides.Article
import java.util.Collections
import javax.inject.Inject

abstract class ArticlesTabListFragment : BaseTabsFragment() {

    @Inject
    lateinit var cmsDataFactory: CmsContentRepository

    private var helper: BabyDataRepository? = null

    var articles: ArrayList<CardTopic>? = null
        private set

    private var dataSource: BabyDataRepository? = null

    abstract val articleItems: ArrayList<Article>
    abstract val topicItems: ArrayList<CardTopic>

    fun sortArticles(articles: MutableList<Article>) {
        // Articles with an image come first; the rest keep their relative order
        val comparator = { first: Article, second: Article ->
            val firstHasImage = !first.imageUrl.isNullOrEmpty()
            val secondHasImage = !second.imageUrl.isNullOrEmpty()
            if (!firstHasImage && secondHasImage) {
                // A positive result moves the article without an image after the one with it, so
                // [A (no image), B (image)] becomes [B, A].
                1
            } else if (firstHasImage && !secondHasImage) {
                -1
            } else {
                0
            }
        }
        Collections.sort(articles, comparator)
    }

    private fun createSections(): List<GuidesListFragment> {
        val sections = articleItems;
        // articles is overwritten on every call, so it always holds the topic list from the most
        // recent build of the tabs.
        articles = topicItems

        return ArrayList<GuidesListFragment>().apply {
            articles?.forEach { section ->
                if (cmsDataFactory.isTopicUnlocked(section.topic)) {
                    val sectionArticles = ArrayList<Article>()
                    sections.forEach { item ->
                        if (item.topicName == section.topic) sectionArticles.add(item)
                    }
                    sortArticles(sectionArticles)
                    // A topic with no matching articles is skipped, so no empty tab is created.
                    if (!sectionArticles.isNullOrEmpty()) {
                        add(
                                GuidesListFragment.newInstance(
                                        section.topic,
                                        section.topicLocalised,
                                        section.section,
                                        ArrayList<android.os.Parcelable>(sectionArticles)
                                )
                        )
                    }
                }
            }
        }
    }

    override fun getTabFragments(): List<ITabFragment> =
        createSections()

    override fun createContractView(appSubComponent: AppSubComponent): TrackerTabsContract.View {
        // cmsDataFactory is lateinit, so createSections throws if it runs before this injection.
        appSubComponent.inject(this)
        return this
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null && getViewPager() != null) {
            // Pages that are missing or are not ITabFragment instances are ignored.
            val fragment = getFragmentAt(tab.position) as? ITabFragment
            if (fragment != null) {
                attachTabFragment(fragment)
            }
        }
    }

}
