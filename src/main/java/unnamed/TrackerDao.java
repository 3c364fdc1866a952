package unnamed;

import com.hp.babyplus.model.Moment;

import java.util.List;

/**
 * What every tracker table's DAO offers: rows of entity type E are written, moments are read back
 * (newest first, with their tracker_detail note). Kotlin-style default-argument bridges live in
 * DefaultImpls; mask bit 2 means the tracker type was left out, so the DAO's own type is used.
 */
public interface TrackerDao<E> {
    long insert(E entity);

    int update(E entity);

    void delete(E entity);

    boolean exists(long momentId);

    int getCount(Integer babyId);

    void deleteByBaby(int babyId);

    List getAll();

    List getAllForChild(int babyId);

    List getForChild(int babyId, int trackerType);

    abstract class DefaultImpls {
        public static List getForChild$default(TrackerDao dao, int babyId, int trackerType, int mask, Object marker) {
            return (mask & 2) != 0 ? dao.getAllForChild(babyId) : dao.getForChild(babyId, trackerType);
        }

        public static int trackerType(Object dao, int trackerType, int mask) {
            return (mask & 2) != 0 && dao instanceof MomentTableDao ? ((MomentTableDao) dao).trackerType : trackerType;
        }
    }

    /** A tracker whose latest moment in a time range can be read. */
    interface Ranged<E> extends TrackerDao<E> {
        Moment getLatest(int babyId, int trackerType, long from, long to);

        abstract class DefaultImpls extends TrackerDao.DefaultImpls {
            public static List getForChild$default(SleepDao dao, int babyId, int trackerType, long from, long to, int mask, Object marker) {
                return dao.getForChild(babyId, trackerType(dao, trackerType, mask), from, to);
            }

            public static List getForChild$default(CryingDao dao, int babyId, int trackerType, long from, long to, int mask, Object marker) {
                return dao.getForChild(babyId, trackerType(dao, trackerType, mask), from, to);
            }

            public static Moment getLatest$default(Ranged dao, int babyId, int trackerType, long from, long to, int mask, Object marker) {
                return dao.getLatest(babyId, trackerType(dao, trackerType, mask), from, to);
            }
        }
    }
}
