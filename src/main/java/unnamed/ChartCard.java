/*
 * Holds a chart card's float data along with a text model, chips and two int values. It passes
 * them to DataCardModel with the DataCardChart card type and also keeps its own copies. The
 * overridden getters and setters read and write only these local fields and never call the
 * superclass versions, so titleResId is stored in cardPadding and iconResId in cardStyle.
 */
package unnamed;

import com.philips.uicomponent.constants.DPUICardType;

import java.util.ArrayList;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChartCard extends DataCardModel {
    public final float[] chartData;
    public int cardPadding;
    public int cardStyle;
    public ArrayList chipsList;
    public CardTextModel cardTextModel7;

    @Override
    public int getTitleResId() {
        return this.cardPadding;
    }

    @Override
    public int getIconResId() {
        return this.cardStyle;
    }

    @Override
    public void setTitleResId(int titlePadding) {
        this.cardPadding = titlePadding;
    }

    @Override
    public void setIconResId(int iconResId) {
        this.cardStyle = iconResId;
    }

    @Override
    public void setChips(ArrayList chips) {
        this.chipsList = chips;
    }

    /**
     * Returns the same array held in the final field, so a caller can change the chart values in
     * place.
     */
    public final float[] getChartData() {
        return chartData;
    }

    @Override
    public CardTextModel getCardTextModel() {
        return this.cardTextModel7;
    }

    @Override
    public ArrayList getChips() {
        return this.chipsList;
    }


    public ChartCard(float[] chartData, CardTextModel cardTextModel, int titlePadding, ArrayList chips, int iconResId) {
        super(cardTextModel, titlePadding, chips, DPUICardType.DataCardChart, null, iconResId, null);
        this.chartData = chartData;
        this.cardTextModel7 = cardTextModel;
        this.cardPadding = titlePadding;
        this.chipsList = chips;
        this.cardStyle = iconResId;
    }

    /**
     * Bit 8 of i stands for the fourth argument: when set, a fresh empty ArrayList replaces chips.
     * For example, i = 8 gives an empty list even if chips is null, and i = 0 keeps chips as
     * passed. The marker argument is ignored.
     */
    public ChartCard(float[] chartData, CardTextModel cardTextModel, int titlePadding, ArrayList chips, int iconResId, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(chartData, cardTextModel, titlePadding, (i & 8) != 0 ? new ArrayList() : chips, iconResId);
    }
}
