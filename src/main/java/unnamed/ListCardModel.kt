package unnamed

import android.app.Activity
import android.view.View
import com.philips.uicomponent.models.base.DPUIListItemType

/**
 * A row of a list card: its left image, its text, what a tap on it runs and the value handed to
 * that action. Only the text model and the item type must be non-null.
 *
 * Defaults: no image, no click action, no item action, no payload, the LIST_CARD_LIST_ITEM type,
 * no accessory and visible.
 */
open class ListCardModel(
    leftImageResource: ImageRes? = null,
    cardText: CardTextModel,
    clickListener: ((Activity?) -> Unit)? = null,
    onItemClick: ((View, Any?) -> Unit)? = null,
    extendArg: Any? = null,
    listItemType: DPUIListItemType = DPUIListItemType.LIST_CARD_LIST_ITEM,
    accessory: CardAccessory? = null,
    visible: Boolean = true
) {
    val headerModel: ImageRes? = leftImageResource
    open val cardTextModel: CardTextModel = cardText
    open val footerModel: ((Activity?) -> Unit)? = clickListener
    open val actionModel: ((View, Any?) -> Unit)? = onItemClick

    /** Unlike the fields above, the payload, item type and visibility can be changed. */
    var payload: Any? = extendArg
    open var listItemType: DPUIListItemType = listItemType
    var isVisible: Boolean = visible

    // The accessory passed to the constructor is not retained.
    val accessory: CardAccessory?
        get() = null
}
