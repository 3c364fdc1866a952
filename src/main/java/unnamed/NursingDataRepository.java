/*
 * Storage contract for nursing records and feed moments: lookup by baby, tracker type and value
 * range, plus insert, update, count and delete by type. DefaultImpls fills in omitted arguments
 * for two lookups and then calls the repository's own method.
 */
package unnamed;

import com.hp.babyplus.model.NursingFeedMoment;
import com.hp.babyplus.model.TrackerType;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// nursing repository
public interface NursingDataRepository {
    @NotNull
    List<NursingFeedMoment> getAll();

    @Nullable
    NursingFeedMoment getLatestNursingFeed(int babyId, int trackerType, long minValue, long maxValue);

    void updateRecord(@NotNull NursingRecord record);

    long insertRecord(@NotNull NursingRecord record);

    int addRecord(@NotNull NursingRecord record);

    @NotNull
    List<NursingRecord> getAllNursingData(int babyId, int type);

    boolean isDeleted(long id);

    @NotNull
    List<NursingRecord> getByType(int type);

    int countByType(@NotNull Integer type);

    void deleteByType(int type);

    /**
     * Bit k of mask marks argument k as omitted, counting babyId as bit 0, which has no default.
     */
    abstract class DefaultImpls {
        @Nullable
        public static NursingFeedMoment getLatestNursingFeed$default(NursingDataRepository repository, int babyId, int trackerType, long minValue, long maxValue, int mask, Object superCall) {
            // A non-null superCall is rejected before any default is applied.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLatestNursingFeed");
            }
            if ((mask & 2) != 0) {
                trackerType = TrackerType.NURSING_FEED.getTrackerType();
            }

            if ((mask & 4) != 0) {
                minValue = 0L;
            }

            if ((mask & 8) != 0) {
                // With mask 14 all three defaults apply, so the call becomes
                // getLatestNursingFeed(babyId, nursing feed type, 0, Long.MAX_VALUE), covering
                // every non-negative value.
                maxValue = 9223372036854775807L;
            }

            return repository.getLatestNursingFeed(babyId, trackerType, minValue, maxValue);
        }

        @NotNull
        public static List getAllNursingData$default(NursingDataRepository repository, int babyId, int type, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAllNursingData");
            }
            // Only the type has a default here, again the nursing feed tracker type.
            if ((mask & 2) != 0) {
                type = TrackerType.NURSING_FEED.getTrackerType();
            }

            return repository.getAllNursingData(babyId, type);
        }
    }
}
