/*
 * Same comparison as the ascending order with the arguments swapped, so the latest start date
 * comes first.
 */
package unnamed;

import com.hp.babyplus.model.MyWeightMoment;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class StartDateDescending implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((MyWeightMoment) second).getStartdate(), ((MyWeightMoment) first).getStartdate());
    }
}
