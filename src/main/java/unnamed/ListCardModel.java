package unnamed;

import com.philips.uicomponent.models.base.DPUIListItemType;

public class ListCardModel
{
    public final ImageRes headerModel;
    public final CardTextModel cardTextModel;
    public final ActionHandler footerModel;
    public final kotlin.jvm.functions.Function2 actionModel;
    /**
     * Unlike the fields above, the payload, item type and visibility are not final.
     */
    public Object payload;
    public DPUIListItemType listItemType;
    public boolean visible;

    public ListCardModel(final ImageRes headerModel, final CardTextModel cardTextModel, final ActionHandler footerModel, final kotlin.jvm.functions.Function2 actionModel, final Object payload, final DPUIListItemType listItemType, final CardAccessory accessory, final boolean visible) {
        // Only the text model and the item type are checked here; every other argument may be
        // null.
        m03.g(cardTextModel, "cardTextModel");
        m03.g(listItemType, "listItemType");
        this.headerModel = headerModel;
        this.cardTextModel = cardTextModel;
        this.footerModel = footerModel;
        this.actionModel = actionModel;
        this.payload = payload;
        this.listItemType = listItemType;
        this.visible = visible;
    }

    /**
     * Defaults bridge in which each mask bit replaces one argument; bit 0x2 (cardTextModel) is
     * never defaulted. For example, mask 0xA0 yields LIST_CARD_LIST_ITEM with visible set to true.
     */
    public ListCardModel(final ImageRes imageRes, final CardTextModel cardTextModel, final ActionHandler actionHandler, final kotlin.jvm.functions.Function2 actionModel, final Object payload, final DPUIListItemType dpuiListItemType, final CardAccessory accessory, final boolean visible, final int defaultsMask, final u01 marker) {
        this((defaultsMask & 0x1) != 0x0 ? null : imageRes, cardTextModel, (defaultsMask & 0x4) != 0x0 ? null : actionHandler, (defaultsMask & 0x8) != 0x0 ? null : actionModel, (defaultsMask & 0x10) != 0x0 ? null : payload, (defaultsMask & 0x20) != 0x0 ? DPUIListItemType.LIST_CARD_LIST_ITEM : dpuiListItemType, (defaultsMask & 0x40) != 0x0 ? null : accessory, (defaultsMask & 0x80) != 0x0 ? true : visible);
    }

    public CardTextModel getCardTextModel() {
        return this.cardTextModel;
    }

    // The accessory passed to the constructor is not retained.
    public final CardAccessory getAccessory() {
        return null;
    }

    public final ImageRes getHeaderModel() {
        return this.headerModel;
    }

    public final Object getPayload() {
        return this.payload;
    }

    public ActionHandler getFooterModel() {
        return this.footerModel;
    }

    public kotlin.jvm.functions.Function2 getActionModel() {
        return this.actionModel;
    }

    public DPUIListItemType getListItemType() {
        return this.listItemType;
    }

    public final boolean isVisible() {
        return this.visible;
    }
}
