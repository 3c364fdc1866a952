/*
 * Storage contract for memory moments. Insert returns a long and delete takes an int id. A lookup
 * matches a track category, a record id and a milestone date, and the lists cover all moments or
 * one category.
 */
package unnamed;

import com.hp.babyplus.model.MemoriesMoment;

import java.util.List;

public interface MomentDataSource {
    long insertMoment(MemoriesMoment momentInfo);

    void deleteMoment(int momentUniqueId);

    void updateMoment(MemoriesMoment momentInfo);

    MemoriesMoment findMoment(int trackCategory, long recordId, long milestoneDate);

    int getCount(MemoriesMoment childInfo);

    List getAllMoments();

    List getMoments(int trackCategory);
}
