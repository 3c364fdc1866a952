package unnamed;

import com.hp.babyplus.model.TrackerType;

import java.util.List;

public interface MedicationDao {
    List getAll();

    boolean hasEntry(long medicationId);

    long insert(MedicationEntry medication);

    void save(MedicationEntry medication);

    int update(MedicationEntry medication);

    void deleteById(int medicationId);

    int count(Integer medicationId);

    List getAllMedicationData(int trackerId, int trackerType);

    abstract class DefaultImpls {
        /**
         * Applies default arguments. Any non-null superCall is rejected, and bit 2 of mask
         * replaces trackerType.
         */
        public static List getAllMedicationData2(MedicationDao medicationDao, int trackerId, int trackerType, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAllMedicationData");
            }
            // For example, mask 2 ignores the passed trackerType and queries with
            // TrackerType.MEDICATION. trackerId never has a default.
            if ((2 & mask) != 0) {
                trackerType = TrackerType.MEDICATION.getTrackerType();
            }
            return medicationDao.getAllMedicationData(trackerId, trackerType);
        }
    }

}
