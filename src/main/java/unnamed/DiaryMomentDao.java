/*
 * Declares the storage operations for diary moments: lookups by id, type or entry time, a count
 * per type, and insert, update and removal of log entries.
 */
package unnamed;

import com.hp.babyplus.model.DiaryMoment;

import java.util.List;

public interface DiaryMomentDao {
    List getAll();

    boolean exists(long entryTime);

    int countByType(Integer diaryMomentType);

    int update(LogEntry entity);

    long insert(LogEntry entity);

    void deleteByType(int diaryMomentType);

    void remove(LogEntry entry);

    DiaryMoment getById(long eDiaryMomentId);

    List getByType(int diaryMomentType);
}
