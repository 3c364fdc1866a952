/*
 * List item of the growth-summary type carrying a day title, a week label and three summary
 * strings. The constructor rejects null for any of the five, and each is exposed through a getter.
 */
package unnamed;

import com.hp.babyplus.baby20.dao.BaseListItem;
import com.hp.babyplus.baby20.dao.IListItem;
import kotlin.jvm.internal.Intrinsics;

public final class GrowthSummaryItem extends BaseListItem {
   public String type1Summary;
   public String type2Summary;
   public String type3Summary;
   public final String week;
   public final String dayTitle;

   public GrowthSummaryItem(String dayTitle, String week, String type1Summary, String type2Summary, String type3Summary) {
      // The type is fixed here, so every instance reports LIST_ITEM_GROWTH_SUMMARY; the other
      // superclass arguments are constants.
      super(IListItem.Type.LIST_ITEM_GROWTH_SUMMARY, null, 0, null, false, null, 0, 126, null);
      // A null argument throws before any field is assigned, and the name passed is the one
      // reported in the message.
      Intrinsics.checkNotNullParameter(dayTitle, "dayTitle");
      Intrinsics.checkNotNullParameter(week, "week");
      Intrinsics.checkNotNullParameter(type1Summary, "type1Summary");
      Intrinsics.checkNotNullParameter(type2Summary, "type2Summary");
      Intrinsics.checkNotNullParameter(type3Summary, "type3Summary");
      this.dayTitle = dayTitle;
      this.week = week;
      this.type1Summary = type1Summary;
      this.type2Summary = type2Summary;
      this.type3Summary = type3Summary;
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

   public final String getType3Summary() {
      return this.type3Summary;
   }

   public final String getWeek() {
      return this.week;
   }
}
