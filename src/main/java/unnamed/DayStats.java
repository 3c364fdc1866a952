/*
 * Mutable holder for one day's list of values, its non-null total and an optional date.
 */
package unnamed;

import java.util.LinkedList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.joda.time.DateTime;

public final class DayStats {
    /**
     * The constructor stores the list as given, so later changes the caller makes to it show
     * through getDayValues.
     */
    public LinkedList dayValues;
    public Number dayTotal;
    public DateTime date;

    /**
     * date may be null; the other two pass through Intrinsics.checkNotNullParameter first.
     */
    public DayStats(LinkedList dayValues, Number dayTotal, DateTime date) {
        Intrinsics.checkNotNullParameter(dayValues, "dayValues");
        Intrinsics.checkNotNullParameter(dayTotal, "dayTotal");
        this.dayValues = dayValues;
        this.dayTotal = dayTotal;
        this.date = date;
    }

    // Default-argument constructor: bit 4 of the mask leaves the date null
    public DayStats(LinkedList dayValues, Number dayTotal, DateTime date, int mask, DefaultConstructorMarker marker) {
        // Only the bit with value 4 matters. Mask 5 gives 5 & 4 = 4, so the date is null. Mask 3
        // gives 0, so the passed date is kept.
        this(dayValues, dayTotal, (mask & 4) != 0 ? null : date);
    }

    public final Number getDayTotal() {
        return this.dayTotal;
    }

    public final LinkedList getDayValues() {
        return this.dayValues;
    }

    public final DateTime getDate() {
        return this.date;
    }

    public final void setDayTotal(Number dayTotal) {
        // A null total fails here, which keeps the constructor's rule that the total is never
        // null. setDate below still accepts null.
        Intrinsics.checkNotNullParameter(dayTotal, "<set-?>");
        this.dayTotal = dayTotal;
    }

    public final void setDate(DateTime date) {
        this.date = date;
    }
}
