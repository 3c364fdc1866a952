/*
 * Orders MyWeightMoment values heaviest first by swapping the arguments to compareValues, so the
 * lightest ends up last.
 */
package unnamed;

import com.hp.babyplus.model.MyWeightMoment;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class WeightDescending implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((MyWeightMoment) second).getWeight(), ((MyWeightMoment) first).getWeight());
    }
}
