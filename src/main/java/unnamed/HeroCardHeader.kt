package unnamed

import com.philips.uicomponent.constants.DPUICardType

/**
 * The header card above a group of feed cards: its title and subtitle, their text styles and
 * whether the header shows.
 */
class HeroCardHeader @JvmOverloads constructor(
    cardText: CardTextModel,
    var titleStyleId: Int = 0,
    var subTitleStyleId: Int = 0
) : BaseChipCard(cardText, DPUICardType.HeaderCard, 0, 0, null) {

    private var headerVisible = false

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
