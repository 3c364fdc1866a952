/*
 * Sorts child records by pid from highest to lowest, so the first element holds the largest pid in
 * use.
 */
package unnamed;

import java.util.Comparator;

public final class DescendingRecordIndexComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((BabyProfile) second).getPid(), ((BabyProfile) first).getPid());
    }
}
