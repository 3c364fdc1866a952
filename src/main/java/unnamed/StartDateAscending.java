/*
 * Orders MyWeightMoment values oldest start date first via compareValues; any other element type
 * throws ClassCastException.
 */
package unnamed;

import com.hp.babyplus.model.MyWeightMoment;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class StartDateAscending implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((MyWeightMoment) first).getStartdate(), ((MyWeightMoment) second).getStartdate());
    }
}
