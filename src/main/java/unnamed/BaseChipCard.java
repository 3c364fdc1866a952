package unnamed;

import com.philips.uicomponent.constants.DPUICardType;
import com.philips.uicomponent.models.base.ChipData;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseChipCard extends BaseCard {
    public CardTextModel cardTextModel;
    public DPUICardType dpuiCardType;
    /**
     * Starts at 0. No constructor sets it; only setBadgeCount changes it.
     */
    public int badgeCount;
    public int titleResId;
    public int iconResId;
    public ChipData chipData;

    // default-arguments constructor: bit 16 of mask means chipData was omitted
    public BaseChipCard(CardTextModel cardTextModel, DPUICardType dpuiCardType, int iconResId, int titleResId, ChipData chipData, int mask, DefaultConstructorMarker marker) {
        // With mask 16, chipData is replaced with null. With mask 0, it is passed through. Other
        // mask bits and marker are not used here.
        this(cardTextModel, dpuiCardType, iconResId, titleResId, (mask & 16) != 0 ? null : chipData);
    }

    public BaseChipCard(CardTextModel cardTextModel, DPUICardType dpuiCardType, int iconResId, int titleResId, ChipData chipData) {
        // The fields are also stored in this class, and the overridden getters below return these
        // values rather than the superclass ones.
        super(cardTextModel, dpuiCardType, null, null, false, 0, null, 124, null);
        this.cardTextModel = cardTextModel;
        this.dpuiCardType = dpuiCardType;
        this.iconResId = iconResId;
        this.titleResId = titleResId;
        this.chipData = chipData;
    }

    /**
     * What the card's bottom (dpui_layout_card_bottom) shows beside the text: the chip row's subtitle and item, its
     * icon (minCount, a drawable resource) and the icon's tint (maxCount, a colour resource), 0 for none, and whether
     * it keeps its spacing.
     */
    public String subtitle;
    public ChipItem chipItem;
    public int minCount;
    public int maxCount;
    public boolean spacing;
    /** Whether the chart card hides its bump (and pads its bottom instead). */
    public boolean bumpHidden;

    public boolean isBumpHidden() {
        return this.bumpHidden;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public ChipItem getChipItem() {
        return this.chipItem;
    }

    public int getMinCount() {
        return this.minCount;
    }

    public int getMaxCount() {
        return this.maxCount;
    }

    public boolean hasSpacing() {
        return this.spacing;
    }

    public int getBadgeCount() {
        return this.badgeCount;
    }

    public int getTitleResId() {
        return this.titleResId;
    }

    public int getIconResId() {
        return this.iconResId;
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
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
    public DPUICardType getDpuiCardType() {
        return this.dpuiCardType;
    }
}
