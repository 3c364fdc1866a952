package unnamed;

import com.philips.uicomponent.constants.DPUICardType;
import com.philips.uicomponent.models.base.ChipData;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Card whose chips, type, secondary text and chip data can be replaced after construction.
 */
public class DataCardModel extends BaseChipCard {

    public CardTextModel cardTextModel;

    public int cardPosition;

    public ArrayList chips;

    public DPUICardType cardType;

    public CardTextModel secondaryTextModel;

    public int cardIndex;

    public ChipData chipData;

    public String text;

    public DataCardModel(CardTextModel cardTextModel, int cardPosition, ArrayList chipsList, DPUICardType dpuiCardType, CardTextModel secondaryTextModel, int cardIndex, ChipData chipData, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Default-argument constructor. Bit 4 gives a new empty list, bit 8 DataCard, bit 16 a
        // null secondary text and bit 64 a null chipData. cardIndex is always passed as given.
        this(cardTextModel, cardPosition, (mask & 4) != 0 ? new ArrayList() : chipsList, (mask & 8) != 0 ? DPUICardType.DataCard : dpuiCardType, (mask & 16) != 0 ? null : secondaryTextModel, cardIndex, (mask & 64) != 0 ? null : chipData);
    }

    /**
     * Only cardTextModel, chipsList and the card type are null-checked. secondaryTextModel and
     * chipData may be null.
     */
    public DataCardModel(CardTextModel cardTextModel, int cardPosition, ArrayList chipsList, DPUICardType dpuiCardType, CardTextModel secondaryTextModel, int cardIndex, ChipData chipData) {
        super(cardTextModel, dpuiCardType, cardPosition, cardIndex, null, 16, null);
        Intrinsics.checkNotNullParameter(cardTextModel, "cardTextModel");
        Intrinsics.checkNotNullParameter(chipsList, "chipsList");
        Intrinsics.checkNotNullParameter(dpuiCardType, "dpuiCardType");
        this.cardTextModel = cardTextModel;
        this.cardPosition = cardPosition;
        this.chips = chipsList;
        this.cardType = dpuiCardType;
        this.secondaryTextModel = secondaryTextModel;
        this.cardIndex = cardIndex;
        this.chipData = chipData;
        // Text starts empty, and setText rejects null, so getText never returns null.
        this.text = "";
    }

    @Override
    public void setText(String text) {
        Intrinsics.checkNotNullParameter(text, "<set-?>");
        this.text = text;
    }

    @Override
    public void setSecondaryTextModel(CardTextModel secondaryTextModel) {
        this.secondaryTextModel = secondaryTextModel;
    }

    /**
     * Icon and title resource ids share storage with cardPosition and cardIndex.
     */
    @Override
    public int getIconResId() {
        return this.cardPosition;
    }

    @Override
    public int getTitleResId() {
        return this.cardIndex;
    }

    @Override
    public void setIconResId(int cardPosition) {
        this.cardPosition = cardPosition;
    }

    @Override
    public void setTitleResId(int cardIndex) {
        this.cardIndex = cardIndex;
    }

    /**
     * Replaces the list reference rather than its contents. Callers holding the old list will not
     * see later changes.
     */
    public void setChips(ArrayList chipsList) {
        Intrinsics.checkNotNullParameter(chipsList, "<set-?>");
        this.chips = chipsList;
    }

    public void setCardType(DPUICardType dpuiCardType) {
        Intrinsics.checkNotNullParameter(dpuiCardType, "<set-?>");
        this.cardType = dpuiCardType;
    }

    @Override
    public CardTextModel getCardTextModel() {
        return this.cardTextModel;
    }

    @Override
    public ChipData getChipData() {
        return this.chipData;
    }

    @Override
    public ArrayList getChips() {
        return this.chips;
    }

    @Override
    public String getText() {
        return this.text;
    }

    @Override
    public DPUICardType getDpuiCardType() {
        return this.cardType;
    }

    @Override
    public CardTextModel getSecondaryTextModel() {
        return this.secondaryTextModel;
    }

    @Override
    public boolean isProgressive() {
        // ArticleCard is treated as progressive as well as DataCardProgressive.
        return getDpuiCardType() == DPUICardType.DataCardProgressive || getDpuiCardType() == DPUICardType.ArticleCard;
    }

}
