/*
 * A data card of the timer type that also carries primary and secondary timer text. It passes its
 * card text, duration, chips and current value to DataCardModel along with the timer card type,
 * and keeps its own copies of them. The title getter and setter use timerCurrent, and the icon
 * getter and setter use timerDuration.
 */
package unnamed;

import com.philips.uicomponent.constants.DPUICardType;

import java.util.ArrayList;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TimerCard extends DataCardModel {
    public final TextContent primaryTimerData;

    public final TextContent secondaryTimerData;

    public CardTextModel cardTextModel3;

    public int timerDuration;

    public int timerCurrent;

    public ArrayList chipsList;

    public TimerCard(TextContent primaryTimerData, TextContent secondaryTimerData, CardTextModel cardTextModel, int timerDuration, ArrayList chipsList, int timerCurrent) {
        // The overridden accessors below read and write this class's own copies, not whatever the
        // superclass stored.
        super(cardTextModel, timerDuration, chipsList, DPUICardType.DataCardTimer, null, timerCurrent, null);
        this.primaryTimerData = primaryTimerData;
        this.secondaryTimerData = secondaryTimerData;
        this.cardTextModel3 = cardTextModel;
        this.timerDuration = timerDuration;
        this.chipsList = chipsList;
        this.timerCurrent = timerCurrent;
    }

    public TimerCard(TextContent primaryTimerData, TextContent secondaryTimerData, CardTextModel cardTextModel, int timerDuration, ArrayList chipsList, int timerCurrent, int mask, DefaultConstructorMarker marker) {
        // Masked constructor for Kotlin defaults: bit 2 makes secondaryTimerData null and bit 16
        // supplies a new empty chips list. Mask 18 applies both.
        this(primaryTimerData, (mask & 2) != 0 ? (TextContent) null : secondaryTimerData, cardTextModel, timerDuration, (mask & 16) != 0 ? new ArrayList() : chipsList, timerCurrent);
    }

    @Override
    public int getTitleResId() {
        // The title resource id is served from timerCurrent, and setTitleResId writes back to
        // timerCurrent.
        return timerCurrent;
    }

    @Override
    public int getIconResId() {
        // The icon resource id is served from timerDuration, and setIconResId writes back to
        // timerDuration.
        return timerDuration;
    }

    @Override
    public void setTitleResId(int titleResId) {
        this.timerCurrent = titleResId;
    }

    @Override
    public void setIconResId(int iconResId) {
        this.timerDuration = iconResId;
    }

    public final TextContent getPrimaryTimerData() {
        return this.primaryTimerData;
    }

    public final TextContent getSecondaryTimerData() {
        return this.secondaryTimerData;
    }

    @Override
    public CardTextModel getCardTextModel() {
        return this.cardTextModel3;
    }

    @Override
    public ArrayList getChips() {
        // Returns the stored list itself, so changes a caller makes to it appear in the card.
        return this.chipsList;
    }
}
