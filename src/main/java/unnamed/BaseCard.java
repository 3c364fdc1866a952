package unnamed;

import com.philips.uicomponent.constants.DPUICardType;
import com.philips.uicomponent.models.base.ChipData;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A card of the Today feed: its text, its type (which view shows it), its chip, its analytics
 * payload, whether it is selected, its position in its sequence and its id.
 */
public abstract class BaseCard {
    public CardTextModel cardTextModel;
    public DPUICardType dpuiCardType;
    public ChipData chipData;
    public AnalyticsEvent payload;
    public boolean selected;
    public int sequencePosition;
    public String cardId;
    public String text = "";
    public CardTextModel secondaryTextModel;
    public ArrayList chips = new ArrayList();
    public HashMap buttonsMap = new HashMap();
    public ViewClickHandler clickHandler;

    public BaseCard(CardTextModel cardTextModel, DPUICardType dpuiCardType, ChipData chipData, AnalyticsEvent payload, boolean selected, int sequencePosition, String cardId) {
        this.cardTextModel = cardTextModel;
        this.dpuiCardType = dpuiCardType;
        this.chipData = chipData;
        this.payload = payload;
        this.selected = selected;
        this.sequencePosition = sequencePosition;
        this.cardId = cardId == null ? "" : cardId;
    }

    // Default-arguments form: bits 4..64 of the mask leave the chip, payload, selection,
    // position and id at their defaults.
    public BaseCard(CardTextModel cardTextModel, DPUICardType dpuiCardType, ChipData chipData, AnalyticsEvent payload, boolean selected, int sequencePosition, String cardId, int mask, Object marker) {
        this(cardTextModel, dpuiCardType, (mask & 4) != 0 ? null : chipData, (mask & 8) != 0 ? null : payload, (mask & 16) == 0 && selected, (mask & 32) != 0 ? 0 : sequencePosition, (mask & 64) != 0 ? "" : cardId);
    }

    public CardTextModel getCardTextModel() {
        return cardTextModel;
    }

    public void setCardTextModel(CardTextModel cardTextModel) {
        this.cardTextModel = cardTextModel;
    }

    public DPUICardType getDpuiCardType() {
        return dpuiCardType;
    }

    public ChipData getChipData() {
        return chipData;
    }

    public AnalyticsEvent getPayload() {
        return payload;
    }

    public void setPayload(AnalyticsEvent payload) {
        this.payload = payload;
    }

    /** The payload under the name the card holders read it. */
    public AnalyticsEvent getAnalyticsEvent() {
        return payload;
    }

    public void setAnalyticsEvent(AnalyticsEvent analyticsEvent) {
        this.payload = analyticsEvent;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getSequencePosition() {
        return sequencePosition;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    /** The card's chips; a card without chips gives an empty list. */
    public ArrayList getChips() {
        return chips;
    }

    public void setChips(ArrayList chips) {
        this.chips = chips;
    }

    /** The text under the title; null when the card has none. */
    public CardTextModel getSecondaryTextModel() {
        return secondaryTextModel;
    }

    public void setSecondaryTextModel(CardTextModel secondaryTextModel) {
        this.secondaryTextModel = secondaryTextModel;
    }

    /** The card's free text; "" for cards without one. */
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** Whether the card shows a progress (a progressive data or article card). */
    public boolean isProgressive() {
        return false;
    }

    /** The card's buttons by kind (primary, secondary). */
    public HashMap getButtonsMap() {
        return buttonsMap;
    }

    public void setButtonsMap(HashMap buttonsMap) {
        this.buttonsMap = buttonsMap;
    }

    /** What a tap on the card opens; null for cards that open nothing. */
    public ViewClickHandler getClickHandler() {
        return clickHandler;
    }

    public void setClickHandler(ViewClickHandler clickHandler) {
        this.clickHandler = clickHandler;
    }
}
