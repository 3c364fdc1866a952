/*
 * Binds a DataCardModel to a data-binding layout: it sets the primary and secondary text models,
 * draws the chips in Compose, flushes the bindings and then inflates the chart stub. cardModel
 * must be a DataCardModel, because the cast throws otherwise.
 */
package com.philips.uicomponent.viewholders.datacards

import android.view.View
import android.view.ViewGroup
import com.philips.uicomponent.composeui.listitems.ChipView
import unnamed.BaseCard
import unnamed.DpuiLayoutCardDataBindingBase
import unnamed.CardViewHolder
import unnamed.DataCardModel
import unnamed.LayoutIds
import unnamed.StubHelper

class DataCard(cardModel: BaseCard, parent: ViewGroup) :
    CardViewHolder(
        LayoutIds.dpui_layout_card_data, parent,
        cardModel
    ) {

    private val stubInflater = StubHelper()
    private var cardModel: BaseCard = cardModel

    override fun bindCard(cardModel: BaseCard) {
        getBinding<DpuiLayoutCardDataBindingBase>()?.setDataModel(cardModel as DataCardModel)
        getBinding<DpuiLayoutCardDataBindingBase>()?.setSecondaryModel((cardModel as DataCardModel).secondaryTextModel)

        // Chip data is read inside the composition; chips appear only when it is non-null.
        getBinding<DpuiLayoutCardDataBindingBase>()?.content?.chipsComposeView?.setContent {
            val chipData = cardModel.getChipData()
            if (chipData != null) {
                ChipView(chipData = chipData)
            }
        }

        // Applies the new models now rather than on the next frame, before the stub helper
        // inflates the chart.
        getBinding<DpuiLayoutCardDataBindingBase>()?.executePendingBindings()

        stubInflater.inflateStub(getBinding<DpuiLayoutCardDataBindingBase>()?.content?.chartLayout?.chartStub?.viewStub, cardModel)
    }

    override fun getCardModel(): BaseCard {
        return cardModel
    }

    /**
     * Clicks go to the action handler of the model held in the binding.
     */
    override fun onViewBound(view: View) {
        val cardData =
            getBinding<DpuiLayoutCardDataBindingBase>()?.getDataModel()
        cardData?.actionHandler?.onViewClick(view)
    }

    override fun configureCard(d: BaseCard) {
        this.cardModel = d
    }

}
