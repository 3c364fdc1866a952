/*
 * Converts the card model with toProgressData, stores the result on the binding and renders a
 * Compose progress overlay from it, passing the host ComposeView along. configureCard only
 * replaces the model that getCardModel returns.
 */
package com.philips.uicomponent.viewholders.datacards

import android.view.View
import android.view.ViewGroup
import unnamed.BaseCard
import unnamed.BaseProgressCardBinding
import unnamed.CardViewHolder
import unnamed.LayoutIds
import unnamed.ProgressOverlayRatingAndWeightProgress
import unnamed.toProgressData

class DataCardWithProgress(cardModel: BaseCard, parent: ViewGroup) :
    CardViewHolder(
        LayoutIds.dpui_layout_compose_holder, parent,
        cardModel
    ) {

    private var cardModel: BaseCard = cardModel
    private val parentView: ViewGroup = parent

    override fun bindCard(cardModel: BaseCard) {
        getBinding<BaseProgressCardBinding>()?.setProgressModel(toProgressData(cardModel))
        getBinding<BaseProgressCardBinding>()?.composeView?.setContent {
            // The model is converted a second time here, inside the composition, separately from
            // the copy stored on the binding.
            ProgressOverlayRatingAndWeightProgress(
                toProgressData(cardModel),
                getBinding<BaseProgressCardBinding>()?.composeView
            )
        }
    }

    override fun getCardModel(): BaseCard {
        return cardModel
    }

    override fun onViewBound(view: View) {
        val binding = getBinding<BaseProgressCardBinding>()
        binding?.getProgressModel()
    }

    override fun configureCard(d: BaseCard) {
        this.cardModel = d
    }
}
