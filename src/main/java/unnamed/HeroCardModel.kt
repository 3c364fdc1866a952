package unnamed

import com.hp.babyapp.R
import com.philips.uicomponent.constants.DPUICardType
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Card with a main header, a start header and an optional second header. The constructor sets the
 * text styles of all three.
 *
 * Defaults: a second header with empty title and subtitle and corner-text styles (so the default is
 * non-null, while an explicit null means no second header); the default hero drawable with an empty
 * string; a fresh empty map for each card, so defaulted cards never share buttons; columns -1, not a
 * count, so readers of columnCount must allow it; the background shown, the title hidden and the
 * type HeroCard. The icon and title resource default to 0.
 */
class HeroCardModel(
    mainCardTextModel: HeroCardHeader,
    startCardTextModel: HeroCardHeader,
    var cardTextModel2: HeroCardHeader? = HeroCardHeader(CardTextModel(TextContent("", ""), null, null, 6, null), 8388613, R.style.DPUI_HeroCardCornerTextTitle, R.style.DPUI_HeroCardCornerTextSubTitle, 0, 16, null),
    image: CardImageModel = CardImageModel(DrawableIds2.dpui_default_hero_image, ""),
    cardIcon: Int = 0,
    buttonsMap: HashMap<*, *> = HashMap<Any, Any>(),
    /** Holds -1 when the default supplied the column count. */
    val columnCount: Int = -1,
    cardTitle: Int = 0,
    var isShowBackground: Boolean = true,
    val isShowTitle: Boolean = false,
    dpuiCardType: DPUICardType = DPUICardType.HeroCard,
    sequenceNumber: Int = 0
// The base card gets only the main header's text model, not the start or second header.
) : BaseChipCard(mainCardTextModel.getCardTextModel(), dpuiCardType, cardIcon, cardTitle, null) {

    val mainTextModel: HeroCardHeader = mainCardTextModel
    val startTextModel: HeroCardHeader = startCardTextModel
    var coverImageRes: CardImageModel = image
    val isEnabled: Boolean = false
    // Subtitle always starts empty; no constructor argument sets it.

    /** Default-arguments form: set bits in mask select the default value for that parameter. */
    constructor(mainCardTextModel: HeroCardHeader, startCardTextModel: HeroCardHeader, cardTextModel2: HeroCardHeader?, observableCoverImageRes: CardImageModel?, cardIcon: Int, buttonsMap: HashMap<*, *>?, columnCount: Int, cardTitle: Int, showBackground: Boolean, showTitle: Boolean, dpuiCardType: DPUICardType?, mask: Int, marker: DefaultConstructorMarker?) :
        this(mainCardTextModel, startCardTextModel,
            if (mask and 4 != 0) HeroCardHeader(CardTextModel(TextContent("", ""), null, null, 6, null), 8388613, R.style.DPUI_HeroCardCornerTextTitle, R.style.DPUI_HeroCardCornerTextSubTitle, 0, 16, null) else cardTextModel2,
            if (mask and 8 != 0) CardImageModel(DrawableIds2.dpui_default_hero_image, "") else observableCoverImageRes!!,
            cardIcon,
            if (mask and 32 != 0) HashMap<Any, Any>() else buttonsMap!!,
            if (mask and 64 != 0) -1 else columnCount,
            cardTitle,
            if (mask and 256 != 0) true else showBackground,
            if (mask and 512 != 0) false else showTitle,
            if (mask and 1024 != 0) DPUICardType.HeroCard else dpuiCardType!!)

    init {
        this.buttonsMap = buttonsMap
        this.subtitle = ""
        this.sequencePosition = sequenceNumber
        // Styles are written onto the header objects passed in, so styles a caller set on them are
        // overwritten. Headers shared with other cards change for those cards too.
        mainTextModel.setTitleStyle(R.style.DPUI_HeroDiscoveryModeTitle)
        mainTextModel.setSubtitleStyle(R.style.DPUI_HeroDiscoveryModeSubTitle)
        startTextModel.setTitleStyle(R.style.DPUI_HeroCardTitleBottom)
        startTextModel.setSubtitleStyle(R.style.DPUI_HeroCardSubTitleBottom)
        // The second header may be null; it is styled only when present.
        cardTextModel2?.setTitleStyle(R.style.DPUI_HeroCardTitleBottom)
        cardTextModel2?.setSubtitleStyle(R.style.DPUI_HeroCardSubTitleBottom)
    }

    /**
     * Only the start header and the second header count. The main header's text is ignored, and a
     * missing second header counts as no text.
     */
    fun hasText(): Boolean =
        startTextModel.getTitle().isNotBlank() || cardTextModel2?.getTitle()?.isNotBlank() == true
}
