package unnamed;

import com.hp.babyplus.model.Moment;

import java.util.List;

/**
 * DAO for baby_crying. WeightedSample is the row: id = babyid, weight = startDate, minValue =
 * endDate, maxValue = duration (seconds), timestamp = pk.
 */
public interface CryingDao extends TrackerDao.Ranged<WeightedSample> {
    /** Drops the baby's sessions that are still running (no end date yet). */
    void deleteTracking(int babyId);

    /** The baby's session that is still running (no end date yet), or null. */
    Moment getMoment(int babyId, int trackerType);

    List getForChild(int babyId, int trackerType, long from, long to);
}
