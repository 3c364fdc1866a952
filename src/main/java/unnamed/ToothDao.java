/*
 * Data access contract for tooth log rows, with a static helper that fills in the default tracker
 * type for getForChild.
 */
package unnamed;

import com.hp.babyplus.model.TrackerType;

import java.util.List;

/**
 * DAO for baby_toothlog; a row is keyed by pk and babyid together.
 */
public interface ToothDao {
    long insert(ToothLogEntity toothLogEntity);

    void delete(ToothLogEntity toothLog);

    void update(ToothLogEntity toothLog);

    void deleteByBaby(int babyId);

    int getCount(Integer babyId);

    List getAll();

    List getForChild(int babyId, int trackerType);

    abstract class DefaultImpls {
        /**
         * If bit 2 of mask is set, trackerType was left out and TrackerType.TOOTH's value is used.
         * For example, mask 2 queries TOOTH, and mask 0 passes the given type.
         */
        public static List getForChild$default(ToothDao dao, int babyId, int trackerType, int mask, Object marker) {
            return dao.getForChild(babyId, (mask & 2) != 0 ? TrackerType.TOOTH.getTrackerType() : trackerType);
        }
    }
}
