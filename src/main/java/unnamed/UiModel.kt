package unnamed

import com.philips.uicomponent.constants.DPUICardType

/** A strip card (dpui_layout_card_strip): one list row shown as a thin card; it takes the row's text. */
class UiModel(val listCardModel: ListCardModel) :
    BaseChipCard(listCardModel.cardTextModel, DPUICardType.StripCard, 0, 0, null)
