package unnamed;

import com.hp.babyplus.model.MyWeightMoment;

import java.util.Comparator;

/**
 * Orders by start date, newest first, by swapping the compared arguments.
 */
public final class StartDateDescending implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparableUtils.compare(((MyWeightMoment) second).getStartdate(), ((MyWeightMoment) first).getStartdate());
    }
}
