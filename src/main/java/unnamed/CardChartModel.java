/*
 * Card model for a chart card that keeps its own copies of the title text, count, chips, card
 * type, detail text and selected index, and also passes most of them to the DataCardModel
 * constructor. The getters and setters read and write only these local fields, so later changes
 * through them are not passed on to the superclass. The mask-taking constructor fills in defaults
 * and then calls the full constructor.
 */
package unnamed;

import com.philips.uicomponent.constants.DPUICardType;

import java.util.ArrayList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Title and icon resource ids have no fields of their own: selectedIndex stands in for the title
 * id and count for the icon id.
 */
public final class CardChartModel extends DataCardModel implements GamCardModel {

    /**
     * Only read through getParentModel and never null-checked, so it may be null.
     */
    public BabyInfoItem parentModel;
    public CardTextModel cardTextModel6;
    public ArrayList chipsList;
    public DPUICardType dpuiCardType2;
    /**
     * Nullable: the mask constructor puts null here when bit 0x20 is set, and
     * setSecondaryTextModel accepts null.
     */
    public CardTextModel detailModel;
    public int count;
    public int selectedIndex;


    @Override
    public void setSecondaryTextModel(CardTextModel secondaryTextModel) {
        this.detailModel = secondaryTextModel;
    }

    @Override
    public int getTitleResId() {
        // Returns the same field the constructor fills from selectedIndex, so setTitleResId and
        // the selected index share one value.
        return selectedIndex;
    }

    @Override
    public void setTitleResId(int titleResId) {

        this.selectedIndex = titleResId;
    }

    @Override
    public int getIconResId() {
       // Shares the count field set by the constructor, so setIconResId also changes the count.
       return count;
    }

    @Override
    public void setIconResId( int iconResId) {


        this.count = iconResId;
    }

    @Override
    public final ArrayList getChips() {
        return this.chipsList;
    }

    @Override
    public void setChips(ArrayList chips) {
        // Passing null throws at once, so chipsList stays non-null once set.
        Intrinsics.checkNotNullParameter(chips, "<set-?>");
        this.chipsList = chips;
    }

    @Override
    public DPUICardType getDpuiCardType() {
        // Reports the dpuiCardType field, which comes from the constructor argument and
        // setCardType, not the DataCardChart value given to the superclass.
        return this.dpuiCardType2;
    }

    @Override
    public void setCardType(DPUICardType cardType) {
        Intrinsics.checkNotNullParameter(cardType, "<set-?>");
        this.dpuiCardType2 = cardType;
    }

    @Override
    public final BabyInfoItem getParentModel() {
        return this.parentModel;
    }

    @Override
    public CardTextModel getCardTextModel() {
        return this.cardTextModel6;
    }

    @Override
    public final CardTextModel getSecondaryTextModel() {
        return this.detailModel;
    }


    // Bits 8, 0x10 and 0x20 of defaultsMask select the default chips list, card type and detail model
    public CardChartModel(BabyInfoItem parentModel, CardTextModel cardTextModel, int count, ArrayList chipsList, DPUICardType dpuiCardType, CardTextModel detailModel, int selectedIndex, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: defaultsMask 0x18 sets bits 8 and 0x10, so the card gets a new empty list and
        // DataCard while detailModel is kept; a mask of 0 passes every argument through.
        this(parentModel, cardTextModel, count, (defaultsMask & 8) != 0 ? new ArrayList() : chipsList,
                (defaultsMask & 0x10) != 0 ? DPUICardType.DataCard : dpuiCardType,
                (defaultsMask & 0x20) != 0 ? null : detailModel, selectedIndex);
    }

    public CardChartModel(BabyInfoItem parentModel,  CardTextModel cardTextModel, int count, ArrayList chipsList, DPUICardType dpuiCardType, CardTextModel detailModel, int selectedIndex) {

        // Java requires the super call first, so the not-null checks below run only after the
        // superclass has received the arguments.
        super(cardTextModel, count, chipsList, DPUICardType.DataCardChart, null, selectedIndex, null);
        Intrinsics.checkNotNullParameter(cardTextModel, "cardTextModel");
        Intrinsics.checkNotNullParameter(chipsList, "chipsList");
        Intrinsics.checkNotNullParameter(dpuiCardType, "dpuiCardType");

        this.parentModel = parentModel;
        this.cardTextModel6 = cardTextModel;
        this.count = count;
        this.chipsList = chipsList;

        this.dpuiCardType2 = dpuiCardType;

        this.detailModel = detailModel;
        this.selectedIndex = selectedIndex;
    }
}
