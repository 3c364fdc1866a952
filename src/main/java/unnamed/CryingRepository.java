package unnamed;

import com.hp.babyplus.model.CryingMoment;
import com.hp.babyplus.model.TrackerType;

import java.util.List;

/**
 * Interface for managing crying data in the database.
 */
public interface CryingRepository {
    /**
     * Retrieves the crying data of a baby for a tracker type within a time range.
     *
     * @param babyId The ID of the baby.
     * @param trackerType The type of tracker to filter by.
     * @param lower The lower bound of the range.
     * @param upper The upper bound of the range.
     */
    List getAllCryingData(int babyId, int trackerType, long lower, long upper);

    /**
     * Retrieves all moments.
     */
    List getAllMoments();

    /**
     * Inserts a moment into the database.
     *
     * @param moment The moment to be inserted.
     */
    long insertMoment(WeightedSample moment);

    /**
     * Updates an existing moment in the database.
     *
     * @param moment The moment to be updated.
     */
    void updateMoment(WeightedSample moment);

    void deleteMomentById(int babyId);

    int countMoments(Integer babyId);

    /**
     * Retrieves a specific CryingMoment by its baby and moment IDs.
     *
     * @param babyId The ID of the baby associated with the CryingMoment.
     * @param momentId The ID of the CryingMoment to retrieve.
     */
    CryingMoment getMoment(int babyId, int momentId);

    void deleteMoment(int babyId);

    List getMomentsForDay(int date);

    boolean hasMomentAt(long date);

    /**
     * Adds a moment to the repository.
     *
     * @param moment The moment to be added.
     */
    void addMoment(WeightedSample moment);

    abstract class DefaultImpls {
        // Fills in the default arguments selected by the bits of mask
        public static List getAllCryingData$default(CryingRepository repository, int babyId, int trackerType, long lower, long upper, int mask, Object marker) {
            // A non-null marker is rejected, so this path only serves plain calls, not super
            // calls.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAllCryingData");
            }
            // Mask bit 2 selects the CRYING tracker type, bit 4 a lower bound of 0, and bit 8 an
            // upper bound of Long.MAX_VALUE. babyId has no default. For example, mask 12 keeps the
            // given tracker type and spans the whole range from 0 to Long.MAX_VALUE.
            return repository.getAllCryingData(babyId, (mask & 2) != 0 ? TrackerType.CRYING.getTrackerType() : trackerType,
                    (mask & 4) != 0 ? 0L : lower,
                    (mask & 8) != 0 ? Long.MAX_VALUE : upper);
        }
    }
}
