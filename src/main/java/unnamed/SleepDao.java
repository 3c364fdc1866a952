package unnamed;

import com.hp.babyplus.model.Moment;

import java.util.List;

/**
 * DAO for baby_sleep. SampleRange is the row: count = babyid, ratio = startDate, minValue =
 * endDate, maxValue = duration (seconds), timestamp = pk.
 */
public interface SleepDao extends TrackerDao.Ranged<SampleRange> {
    /** Drops the baby's sessions that are still running (no end date yet). */
    void deleteTracking(int babyId);

    /** The baby's session that is still running (no end date yet), or null. */
    Moment getMoment(int babyId, int trackerType);

    List getForChild(int babyId, int trackerType, long from, long to);
}
