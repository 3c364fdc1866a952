package unnamed;

import java.util.Comparator;

/**
 * Compares record indexes with the arguments swapped, passing second before first.
 */
public final class DescendingRecordIndexComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ff0.d(((BabyProfile) second).getRecordIndex(), ((BabyProfile) first).getRecordIndex());
    }
}
