/*
 * Models a table data card: it passes its text model, index, chips and chip limit to DataCardModel
 * with card type DataCardTable and also keeps its own copies, which the overridden getters and
 * setters read and write. The table content lives in the tableData map, which is fixed at
 * construction.
 */
package unnamed;

import com.philips.uicomponent.constants.DPUICardType;

import java.util.ArrayList;
import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DataCardTableModel extends DataCardModel {
    /** A folded table card hides its bump content (dpui_layout_card_data_table). */
    public boolean foldable;

    public boolean isFoldable() {
        return foldable;
    }

    public final HashMap tableData;
    public CardTextModel cardTextModel;

    public int cardIndex;

    public ArrayList chipsList;

    public int chipLimit;

    // Bit 8 of the mask substitutes an empty chips list.
    public DataCardTableModel(HashMap tableData, CardTextModel cardTextModel, int cardIndex, ArrayList chipsList, int chipLimit, int mask, DefaultConstructorMarker marker) {
        // When mask has the bit of value 8 set, the given chipsList is replaced by a new empty
        // ArrayList, so a call with mask 8 and a null list still passes the null check below.
        this(tableData, cardTextModel, cardIndex, (mask & 8) != 0 ? new ArrayList() : chipsList, chipLimit);
    }

    public DataCardTableModel(HashMap tableData, CardTextModel cardTextModel, int cardIndex, ArrayList chipsList, int chipLimit) {
        // The superclass receives the values before the null checks run; the card type and the two
        // null arguments are fixed for this class.
        super(cardTextModel, cardIndex, chipsList, DPUICardType.DataCardTable, null, chipLimit, null);
        Intrinsics.checkNotNullParameter(tableData, "tableData");
        Intrinsics.checkNotNullParameter(cardTextModel, "cardTextModel");
        Intrinsics.checkNotNullParameter(chipsList, "chipsList");
        this.tableData = tableData;
        this.cardTextModel = cardTextModel;
        this.cardIndex = cardIndex;
        this.chipsList = chipsList;
        this.chipLimit = chipLimit;
    }

    @Override
    public int getTitleResId() {
        return this.chipLimit;
    }

    @Override
    public int getIconResId() {
        return this.cardIndex;
    }

    @Override
    public void setTitleResId(int titleResId) {
        this.chipLimit = titleResId;
    }

    @Override
    public void setIconResId(int iconResId) {
        this.cardIndex = iconResId;
    }

    @Override
    public void setChips(ArrayList chips) {
        Intrinsics.checkNotNullParameter(chips, "<set-?>");
        this.chipsList = chips;
    }

    public final HashMap getTableData() {
        return this.tableData;
    }

    @Override
    public CardTextModel getCardTextModel() {
        return this.cardTextModel;
    }

    @Override
    public ArrayList getChips() {
        return this.chipsList;
    }
}
