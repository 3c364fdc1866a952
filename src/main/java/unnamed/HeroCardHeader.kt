package unnamed

import com.philips.uicomponent.constants.DPUICardType

/**
 * The header card above a group of feed cards: its title and subtitle, their text styles and
 * whether the header shows.
 */
class HeroCardHeader @JvmOverloads constructor(
    cardText: CardTextModel,
    /** How dpui_layout_card_header aligns the texts (Gravity.END for a corner header). */
    var gravity: Int = android.view.Gravity.START,
    var titleStyleId: Int = 0,
    var subTitleStyleId: Int = 0,
    iconResId: Int = 0,
    titleResId: Int = 0
) : BaseChipCard(cardText, DPUICardType.HeaderCard, iconResId, titleResId, null) {

    /** Default-arguments form: bit 2 of the mask leaves the gravity at start, bits 4..16 the styles and icon id at 0. */
    constructor(cardText: CardTextModel, gravity: Int, titleStyleId: Int, subTitleStyleId: Int, iconResId: Int, mask: Int, marker: Any?) :
        this(cardText, if (mask and 2 != 0) android.view.Gravity.START else gravity, if (mask and 4 != 0) 0 else titleStyleId,
            if (mask and 8 != 0) 0 else subTitleStyleId, if (mask and 16 != 0) 0 else iconResId)

    private var headerVisible = false

    var paddingRes: Int = 0

    /** How dpui_layout_card_header shows the texts: caps, and its spacings as dimension resources. */
    var isAllCaps: Boolean = false
    var titleTopSpacingRes: Int = com.hp.babyapp.R.dimen.dpui_0dp
    var subtitleTopSpacingRes: Int = com.hp.babyapp.R.dimen.dpui_0dp
    var subtitleBottomSpacingRes: Int = com.hp.babyapp.R.dimen.dpui_0dp
    var titleLineSpacingRes: Int = com.hp.babyapp.R.dimen.dpui_0dp
    var titleSideSpacingRes: Int = com.hp.babyapp.R.dimen.dpui_0dp
    var subtitleSideSpacingRes: Int = com.hp.babyapp.R.dimen.dpui_0dp

    fun setHeaderVisible(visible: Boolean) {
        headerVisible = visible
    }

    fun isHeaderVisible(): Boolean = headerVisible

    fun setTitleStyle(styleId: Int) {
        titleStyleId = styleId
    }

    fun setSubtitleStyle(styleId: Int) {
        subTitleStyleId = styleId
    }

    /** The header's text, which a header card shows as its title. */
    fun getTitle(): CardTextModel = cardTextModel
}
