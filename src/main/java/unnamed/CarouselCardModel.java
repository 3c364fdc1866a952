package unnamed;

import com.philips.uicomponent.constants.DPUICardType;

import java.util.ArrayList;
import java.util.List;

/**
 * Card model shown as a carousel. The title and icon resource ids of the base card are stored in
 * endPosition and position.
 */
public final class CarouselCardModel extends BaseChipCard {
    public static final int MAX_ITEMS = 8;
    public final List cardModels;
    public int cardIndex;
    public ArrayList chipsList;
    public int endPosition;
    public int position;
    public ArrayList mediaCardList;
    public int scrollPosition;

    public final String cardType;

    public final ActionHandler startAction;

    public final ActionHandler endAction;

    // Uses the default value of every argument whose bit is set in the mask.
    public CarouselCardModel(List cardModels,
                             int position,
                             ArrayList chipsList,
                             int endPosition,
                             String cardType,
                             int cardIndex,
                             ArrayList mediaCardList,
                             CardPlaceholder placeholder,
                             ActionHandler startAction,
                             ActionHandler endAction,
                             int mask,
                             DefaultConstructorMarker marker) {
        // Bits 1, 2 and 8 have no default, so cardModels, position and endPosition always pass
        // through. For example, mask 0x14 gives a new empty chip list and card type "Default".
        this(cardModels, position, (mask & 4) != 0 ? new ArrayList() : chipsList, endPosition,
                (mask & 0x10) != 0 ? "Default" : cardType,
                (mask & 0x20) != 0 ? 0 : cardIndex,
                (mask & 0x40) != 0 ? new ArrayList() : mediaCardList,
                (mask & 0x80) != 0 ? null : placeholder,
                (mask & 0x100) != 0 ? null : startAction,
                (mask & 0x200) != 0 ? null : endAction);
    }

    public CarouselCardModel(List cardModels,
                             int position,
                             ArrayList chipsList,
                             int endPosition,
                             String cardType,
                             int cardIndex,
                             ArrayList mediaCardList,
                             CardPlaceholder placeholder,
                             ActionHandler startAction,
                             ActionHandler endAction) {
        // The base card gets an empty title text, and position and endPosition go to the base as
        // well as to the fields below.
        super(new CardTextModel(new TextContent("", null, 2, null), null, null, 6, null),
                DPUICardType.CarouselCard,
                position,
                endPosition, null, 16, null);
        this.cardModels = cardModels;
        this.position = position;
        this.chipsList = chipsList;
        this.endPosition = endPosition;
        this.cardType = cardType;
        this.cardIndex = cardIndex;
        this.mediaCardList = mediaCardList;
        this.startAction = startAction;
        this.endAction = endAction;
    }

    @Override
    public int getTitleResId() {
        // The title resource id and endPosition are one field, so setting either one changes the
        // other.
        return this.endPosition;
    }

    @Override
    public int getIconResId() {
        // The icon resource id and position are one field.
        return this.position;
    }

    @Override
    public void setTitleResId(int value) {
        this.endPosition = value;
    }

    @Override
    public void setIconResId(int value) {
        this.position = value;
    }

    public final List getCardModels() {
        return this.cardModels;
    }

    public final String getCardType() {
        return this.cardType;
    }

    public final int getCardIndex() {
        return this.cardIndex;
    }

    public final ArrayList getMediaCardList() {
        return this.mediaCardList;
    }

    public final ActionHandler getEndAction() {
        return this.endAction;
    }

    public final ActionHandler getStartAction() {
        return this.startAction;
    }

    /**
     * The constructors never set scrollPosition, so it starts at 0.
     */
    public final int getScrollPosition() {
        return this.scrollPosition;
    }

    public final CardPlaceholder getPlaceholder() {
        return null;
    }

    public final void setScrollPosition(int value) {
        this.scrollPosition = value;
    }

    @Override
    public ArrayList getChipData() {
        // Returns the stored list itself, so changes made by the caller show up in this card.
        return this.chipsList;
    }
}
