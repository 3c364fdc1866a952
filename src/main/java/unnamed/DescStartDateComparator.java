/*
 * Sorts moments by start date with the newest first. It compares the second argument's date
 * against the first's.
 */
package unnamed;

import com.hp.babyplus.model.Moment;

import java.util.Comparator;

public final class DescStartDateComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((Moment) second).getStartdate(), ((Moment) first).getStartdate());
    }
}
