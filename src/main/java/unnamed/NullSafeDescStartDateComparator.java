/*
 * Sorts moments by start date, newest first, and accepts null moments. Kotlin's compareValues
 * treats null as smaller, so with the arguments swapped, a null moment sorts after every dated
 * one.
 */
package unnamed;

import com.hp.babyplus.model.Moment;

import java.util.Comparator;

public final class NullSafeDescStartDateComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Moment secondMoment = (Moment) second;
        Long secondDate = secondMoment != null ? Long.valueOf(secondMoment.getStartdate()) : null;
        Moment firstMoment = (Moment) first;
        return kotlin.comparisons.ComparisonsKt.compareValues(secondDate, firstMoment != null ? Long.valueOf(firstMoment.getStartdate()) : null);
    }
}
