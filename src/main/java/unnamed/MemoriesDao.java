package unnamed;

import com.hp.babyplus.model.MemoriesMoment;

import java.util.List;

/**
 * DAO for my_moments: one row per medal moment and baby.
 */
public interface MemoriesDao {
    long insert(MemoriesEntity entity);

    void deleteByBaby(int babyId);

    void delete(MemoriesEntity entity);

    int update(MemoriesEntity entity);

    /** The newest moment of the baby dated between the two values (seconds). */
    MemoriesMoment findMoment(int babyId, long fromDate, long toDate);

    List getAll();

    List getForChild(int babyId);
}
