package unnamed;

import java.util.List;

/**
 * DAO for baby_yearbook, keyed by the yearbook's file name.
 */
public interface YearbookDao {
    long insert(YearbookEntity yearbook);

    void delete(YearbookEntity yearbook);

    void deleteByBaby(int babyId);

    List getAll();

    List getForChild(int babyId);
}
