package unnamed;

import com.hp.babyplus.model.TrackerType;

import java.util.List;

public interface VaccineDao {
    List getAllVaccineData(int babyId, int trackerType);

    List getTrackers();

    boolean existsById(long id);

    int getCount(Integer key);

    void insert(VaccineRecord vaccineRecord);

    long insertAndGetId(VaccineRecord vaccineRecord);

    int update(VaccineRecord vaccineRecord);

    void deleteById(int id);

    abstract class DefaultImpls {
        public static List getAllVaccineData$default(VaccineDao vaccineDao, int babyId, int trackerType, int mask, Object marker) {
            // A non-null marker means a super call, and this default-argument bridge rejects it.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAllVaccineData");
            }
            // Mask bit 2 means trackerType was omitted, so the vaccine tracker type is used
            // instead.
            if ((mask & 2) != 0) {
                trackerType = TrackerType.VACCINE.getTrackerType();
            }
            return vaccineDao.getAllVaccineData(babyId, trackerType);
        }
    }

}
