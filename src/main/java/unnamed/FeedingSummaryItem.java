/*
 * A list row for one day's feeding summary: the day title is fixed at construction, while the
 * three summary strings stay public and mutable and are also exposed through getters.
 */
package unnamed;

import com.hp.babyplus.baby20.dao.BaseListItem;
import com.hp.babyplus.baby20.dao.IListItem;

public final class FeedingSummaryItem extends BaseListItem {
    public final String dayTitle;

    public String type1Summary;

    public String type2Summary;

    public String type3Summary;

    public final String getDayTitle() {
        return this.dayTitle;
    }

    public final String getType1Summary() {
        return this.type1Summary;
    }

    public final String getType2Summary() {
        return this.type2Summary;
    }

    public final String getType3Summary() {
        return this.type3Summary;
    }

    public FeedingSummaryItem(String dayTitle, String type1Summary, String type2Summary, String type3Summary) {
        // The base class gets the feeding-summary type tag and the other constructor arguments as
        // they stand here; this class adds only the four strings.
        super(IListItem.Type.LIST_ITEM_FEEDING_SUMMARY, null, 0, null, false, null, 0, 126, null);
        this.dayTitle = dayTitle;
        this.type1Summary = type1Summary;
        this.type2Summary = type2Summary;
        this.type3Summary = type3Summary;
    }
}
