package unnamed;

import com.hp.babyplus.baby20.dao.BaseListItem;
import com.hp.babyplus.baby20.dao.IListItem;

/**
 * List row for one day of a two-value summary (the day's total and its second value, e.g. the
 * count of feeds, or the nursing and sleep time).
 */
public final class DaySummaryItem extends BaseListItem {
    public final String dayTitle;

    public final String type1Summary;

    public final String type2Summary;

    public DaySummaryItem(String dayTitle, String type1Summary, String type2Summary) {
        super(IListItem.Type.LIST_ITEM_SUMMARY, null, 0, null, false, null, 0, 126, null);
        this.dayTitle = dayTitle;
        this.type1Summary = type1Summary;
        this.type2Summary = type2Summary;
    }

    public final String getDayTitle() {
        return this.dayTitle;
    }

    public final String getType1Summary() {
        return this.type1Summary;
    }

    public final String getType2Summary() {
        return this.type2Summary;
    }
}
