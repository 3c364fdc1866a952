/*
 * Helpers over lists of Moment: one keeps the moments that start in a given month, and one tests
 * whether any moment overlaps a time range.
 */
package unnamed;

import com.hp.babyplus.model.Moment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.joda.time.DateTime;

public abstract class MomentFilters {
  public static final List<Moment> filterByMonth(List<Moment> feedingMoments, int monthOfYear) {
    Intrinsics.checkNotNullParameter(feedingMoments, "feedingMoments");
    Iterable iterable = (Iterable) feedingMoments;
    Collection arrayList = new ArrayList();
    for (Object next : iterable) {
      // The start is read as epoch milliseconds in the default time zone; monthOfYear runs from 1
      // to 12.
      if (new DateTime(((Moment) next).getStartdate()).monthOfYear().get() == monthOfYear) {
        arrayList.add(next);
      }
    }
    return (List) arrayList;
  }

  public static final boolean overlapsRange(List<Moment> list, long j, long j2) {
    Intrinsics.checkNotNullParameter(list, "<this>");
    for (Moment moment : list) {
      Long enddate = moment.getEnddate();
      Intrinsics.checkNotNull(enddate);
      // The overlap must be positive, so touching ends do not count. A moment 10..20 against the
      // range 15..30 gives 20 - 15 = 5, which is true; against 20..30 it gives 0, which is false.
      if (Math.max(0L, Math.min(enddate.longValue(), j2)) - Math.max(moment.getStartdate(), j) > 0L) {
        return true;
      }
    }
    return false;
  }
}
