package com.philips.cardsfeed.component

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.philips.uicomponent.constants.DPUICardType

import java.lang.ref.WeakReference
import java.util.LinkedList

import unnamed.BaseChipCard
import unnamed.CardTypeResolver
import unnamed.CardViewHolder
import unnamed.CardViewHolderFactory

class CardsFeedAdapter : RecyclerView.Adapter<CardViewHolder>() {
    private var cardsList = LinkedList<BaseChipCard>()
    lateinit var cardsFactory: CardViewHolderFactory

    companion object {
        // This variable is static which starts behaving
        // like global variable and remains in memory
        // for the whole session of our application.
        var attachedHolders = LinkedList<WeakReference<CardViewHolder>>()
    }

    override fun getItemCount(): Int = cardsList.size

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        bindCard(holder, position)
    }

    /**
     * onCreateViewHolder maps this id back with CardTypeResolver.fromViewType, so the two must
     * stay in step.
     */
    override fun getItemViewType(position: Int): Int = cardsList[position].getDpuiCardType().cardId

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): CardViewHolder =
            cardsFactory.createCard(parent, CardTypeResolver.fromViewType(i)) as CardViewHolder

    override fun onViewAttachedToWindow(holder: CardViewHolder) = attachHolder(holder)

    override fun onViewDetachedFromWindow(holder: CardViewHolder) = detachHolder(holder)

    /**
     * Bind the card to the given holder
     * The badge count is set on the card from its position relative to the first card
     * [cardUiModel]
     */
    fun bindCard(holder: CardViewHolder, i: Int) {
        val cardUiModel = cardsList[i]
        // E.g. i = 3 gives a badge count of 3.
        val j = i
        cardUiModel.setBadgeCount(j)
        holder.bind(cardsList[i])
    }

    /**
     * Provide the a reference of the attached holder to the list
     * The marked should carefully removed when holders are detached
     * The list is static so these values won't be resided even activity is destroyed.
     * [holder]
     */
    fun attachHolder(holder: CardViewHolder) {
        // The base adapter hook still runs before the holder is tracked.
        super.onViewAttachedToWindow(holder)
        attachedHolders.add(WeakReference(holder))
    }

    fun detachHolder(holder: CardViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // A new list replaces the shared static one, dropping this holder and any cleared
        // references.
        val updatedHolders = LinkedList<WeakReference<CardViewHolder>>()
        attachedHolders.filterTo(updatedHolders) {
            it.get() != null && it.get() != holder
        }
        attachedHolders = updatedHolders
    }

    fun setCardsList(cardsData: LinkedList<BaseChipCard>) {
        // The list is copied, so later changes to the caller's list do not show here.
        cardsList = LinkedList<BaseChipCard>(cardsData)
    }

    /**
     * Returns -1 when no card matches; only the first match is returned.
     */
    fun indexOfCard(cardType: DPUICardType, cardId: String): Int = cardsList.indexOfFirst {
        val dpuiCardType = it.getDpuiCardType()
        dpuiCardType == cardType && it.getCardId() == cardId
    }

}
