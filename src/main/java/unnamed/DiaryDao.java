package unnamed;

import com.hp.babyplus.model.DiaryMoment;

import java.util.List;

/**
 * DAO for diarynote. LogEntry is the row: quantity = babyid, amount = date (seconds), note,
 * label = photo, timestamp = pk.
 */
public interface DiaryDao {
    List getAll();

    boolean exists(long momentId);

    int getCount(Integer babyId);

    int update(LogEntry entity);

    long insert(LogEntry entity);

    void deleteByBaby(int babyId);

    void delete(LogEntry entry);

    DiaryMoment getById(long momentId);

    List getForChild(int babyId);
}
