package unnamed;

import com.philips.uicomponent.constants.DPUICardType;

/** The strip card (DPUICardType.StripCard): a single list row, shown as a card of its own by dpui_layout_card_strip. */
public class StripCard extends BaseCard {
    private final ListCardModel listCardModel;

    public StripCard(CardTextModel cardTextModel, ListCardModel listCardModel) {
        super(cardTextModel, DPUICardType.StripCard, null, null, false, 0, "");
        this.listCardModel = listCardModel;
    }

    public ListCardModel getListCardModel() {
        return listCardModel;
    }
}
