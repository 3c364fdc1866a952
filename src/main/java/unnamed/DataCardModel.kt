package unnamed

import com.philips.uicomponent.constants.DPUICardType
import com.philips.uicomponent.models.base.ChipData
import com.philips.uicomponent.widgets.DPUIButton

/**
 * Card whose chips, type, secondary text and chip data can be replaced after construction.
 *
 * Defaults: a new empty chip list, the DataCard type, no secondary text and no chip data. The
 * title resource id (the card's day index in the feed) is always passed as given. Only
 * cardTextModel, chipsList and the card type must be non-null; dataCardText and chipData may be
 * null.
 */
open class DataCardModel(
    cardTextModel: CardTextModel,
    iconResId: Int,
    chipsList: ArrayList<String> = ArrayList(),
    dpuiCardType: DPUICardType = DPUICardType.DataCard,
    dataCardText: CardTextModel? = null,
    titleResId: Int,
    chipData: ChipData? = null
) : BaseChipCard(cardTextModel, dpuiCardType, iconResId, titleResId, chipData) {

    /** The card type under the name the providers set it; the same value getDpuiCardType returns. */
    open var cardType: DPUICardType
        get() = dpuiCardType
        set(value) {
            dpuiCardType = value
        }

    /** The card's main image. */
    var imageRes: ImageRes = ImageRes()

    /** The small icon beside the title. */
    var iconImage: ImageRes? = null

    var headerImage: ImageRes? = null

    var photoImage: ImageRes? = null

    var chevronRes: Int = 0

    var trackingId: String = ""

    /** The card's buttons by kind; the same map as buttonsMap. */
    var buttons: HashMap<DPUIButton.Type, DPUIButton>
        get() = buttonsMap as HashMap<DPUIButton.Type, DPUIButton>
        set(value) {
            buttonsMap = value
        }

    /** What a tap on the card opens, under the providers' names; the same handler as clickHandler. */
    var actionHandler: ViewClickHandler?
        get() = clickHandler
        set(value) {
            clickHandler = value
        }

    var clickListener: ViewClickHandler?
        get() = clickHandler
        set(value) {
            clickHandler = value
        }

    init {
        this.chips = chipsList
        this.secondaryTextModel = dataCardText
        // Text starts empty, and setText rejects null, so getText never returns null.
        this.text = ""
    }

    override fun setText(text: String) {
        this.text = text
    }

    override fun isProgressive(): Boolean {
        // ArticleCard is treated as progressive as well as DataCardProgressive.
        return dpuiCardType == DPUICardType.DataCardProgressive || dpuiCardType == DPUICardType.ArticleCard
    }
}
