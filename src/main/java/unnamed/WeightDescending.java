package unnamed;

import com.hp.babyplus.model.MyWeightMoment;

import java.util.Comparator;

/**
 * Orders moments by weight, heaviest first, by swapping the compared arguments.
 */
public final class WeightDescending implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparableUtils.compare(((MyWeightMoment) second).getWeight(), ((MyWeightMoment) first).getWeight());
    }
}
