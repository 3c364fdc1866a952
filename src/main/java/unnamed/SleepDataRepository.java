/*
 * Declares sleep data storage operations. The static helpers in SleepDataDefaults fill in default
 * arguments for the two range queries before calling the repository.
 */
package unnamed;

import com.hp.babyplus.model.SleepMoment;
import com.hp.babyplus.model.TrackerType;

import java.util.List;

public interface SleepDataRepository {

    void deleteSleepData(int id);

    void deleteSleepMoment(SampleRange range);

    int countSleepMoments(Integer num);

    List getMomentsForDay(int day);

    long insertSleepMoment(SampleRange range);

    List getAllSleepDates();

    List getAllSleepData(int id, int trackerType, long from, long to);

    SleepMoment getLatestSleepMoment(int id, int trackerType, long from, long to);

    SleepMoment getSleepMomentAt(int i4, int i5);

    boolean hasDataSince(long time);

    void removeSleepMomentById(int id);

    void saveSleepMoment(SampleRange range);

    abstract class SleepDataDefaults {
        /**
         * Bits in mask pick defaults: 2 sets the sleeping tracker type, 4 sets from to 0 and 8
         * sets to to Long.MAX_VALUE, while id is always passed through. For example, mask 12 keeps
         * trackerType but queries the whole time range.
         */
        public static List getAllSleepDataDefault(SleepDataRepository repository, int id, int trackerType, long from, long to, int mask, Object marker) {
            // A non-null marker is refused with UnsupportedOperationException.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAllSleepData");
            }
            return repository.getAllSleepData(id, (mask & 2) != 0 ? TrackerType.SLEEPING.getTrackerType() : trackerType, (mask & 4) != 0 ? 0L : from, (mask & 8) != 0 ? Long.MAX_VALUE : to);
        }

        public static SleepMoment getLatestSleepMomentDefault(SleepDataRepository repository, int id, int trackerType, long from, long to, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLatestSleepMoment");
            }
            // Uses the same mask bits as getAllSleepDataDefault.
            return repository.getLatestSleepMoment(id, (mask & 2) != 0 ? TrackerType.SLEEPING.getTrackerType() : trackerType, (mask & 4) != 0 ? 0L : from, (mask & 8) != 0 ? Long.MAX_VALUE : to);
        }
    }
}
