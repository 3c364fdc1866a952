/*
 * Shows a carousel model in one of two ways: for card type "Default" it fills a ViewPager2 with
 * tab indicators, and for any other type it hands the model to a Compose row. On the pager path,
 * bindCard first restores the saved page from a companion cache that every instance shares. It
 * then resets the adapter, tab mediator and page callback, moves to that page and applies the
 * badge count and feed tags through selectPage. Each page change writes the new position back to
 * the cache, records the selected card id on the bound model and notifies a CarouselActionHandler
 * if one is set.
 */
package com.philips.uicomponent.viewholders

import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.philips.uicomponent.composeui.listitems.MediaCardLazyRowWithTextIcon
import unnamed.BaseCard
import unnamed.BaseChipCard
import unnamed.CardCarouselAdapter
import unnamed.CardViewHolder
import unnamed.CarouselActionHandler
import unnamed.CarouselCardModel
import unnamed.ComposeTabLayoutBinding
import unnamed.LayoutIds

class CarouselCard(cardModel: BaseCard, parent: ViewGroup) :
    CardViewHolder(
        LayoutIds.dpui_layout_card_carousel, parent,
        cardModel
    ) {

    private var cardModel: BaseCard = cardModel

    private var tabMediator: TabLayoutMediator? = null

    override fun bindCard(cardModel: BaseCard) {
        // Models that are not CarouselCardModel leave the holder untouched.
        val carouselModel = cardModel as? CarouselCardModel ?: return
        if (carouselModel.cardType == "Default") {
            val binding = getBinding<ComposeTabLayoutBinding>() ?: return
            // restore the page last selected for this carousel
            carouselModel.cardModels.lastOrNull()?.cardId?.let { contentId ->
                carouselModel.scrollPosition =
                    positionCache[contentId.hashCode()] ?: carouselModel.scrollPosition
            }
            val pageAdapter = CardCarouselAdapter(carouselModel.cardModels)
            binding.viewModel = carouselModel
            binding.viewPager.adapter = pageAdapter

            // A recycled holder detaches its old mediator first, so two mediators never drive the
            // same tab layout; the empty lambda creates tabs with no text or icon.
            tabMediator?.detach()
            tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ ->
            }.also { it.attach() }

            // Unregistering first keeps a rebind from adding the same callback twice, which would
            // run onPageSelected twice per change.
            binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
            binding.viewPager.registerOnPageChangeCallback(pageChangeListener)

            // selectPage is also called directly, so the badge and tags are applied even when the
            // pager is already on this page and no selection event fires.
            binding.viewPager.currentItem = carouselModel.scrollPosition
            selectPage(carouselModel, carouselModel.scrollPosition)
        } else {
            // Non-default types skip the pager entirely; the footer is hidden from inside the
            // composition.
            getBinding<ComposeTabLayoutBinding>()?.composeView?.setContent {
                getBinding<ComposeTabLayoutBinding>()?.footerView?.visibility = View.GONE

                MediaCardLazyRowWithTextIcon(carouselModel)
            }
        }
    }

    /**
     * Returns null for an empty list. Otherwise it clamps the position, so with 3 cards position 1
     * gives card 1 and position 5 or -1 gives card 0.
     */
    private fun selectPage(carouselModel: CarouselCardModel, position: Int): BaseChipCard? {
        val cards = carouselModel.cardModels
        if (cards.isEmpty()) {
            return null
        }
        // fall back to the first page when the position is out of range
        val model = cards[if (position in 0..cards.lastIndex) position else 0]
        model.setBadgeCount(carouselModel.badgeCount)
        bindFeedTags(model)
        return model
    }

    private val pageChangeListener: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                val carouselBinding = getBinding<ComposeTabLayoutBinding>() ?: return
                // The model is read from the binding rather than the cardModel field, so the
                // callback acts on whatever was bound last.
                val carouselModel = carouselBinding.viewModel ?: return
                // update position cache with current position
                carouselModel.cardModels.lastOrNull()?.cardId?.let { contentId ->
                    positionCache[contentId.hashCode()] = position
                }

                val feedTile = selectPage(carouselModel, position) ?: return
                // The selected page's card id is stored on the carousel model.
                getBinding<ComposeTabLayoutBinding>()?.viewModel?.cardId = feedTile.cardId

                (carouselModel.clickHandler as? CarouselActionHandler)
                    ?.onCarouselPageSelected(carouselBinding.root, feedTile)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }

    override fun getCardModel(): BaseCard {
        return cardModel
    }

    override fun onViewBound(view: View) {
        // Forwards a click to the handler of the page currently shown.
        getBinding<ComposeTabLayoutBinding>()?.viewPager?.let { pager ->
            val currentItem = pager.currentItem
            val currentTile =
                getBinding<ComposeTabLayoutBinding>()?.viewModel?.cardModels?.get(currentItem)
            currentTile?.clickHandler?.onViewClick(view)
        }
    }

    /**
     * Swaps the model that getCardModel returns; no rebinding happens here.
     */
    override fun configureCard(d: BaseCard) {
        cardModel = d
    }

    companion object {
        // page last selected per carousel, keyed by the hash of its content id
        private val positionCache = HashMap<Int, Int>()

        /**
         * The cache is static, so saved positions outlast individual holders until this is called.
         */
        fun clearPositionCache() {
            positionCache.clear()
        }
    }
}
