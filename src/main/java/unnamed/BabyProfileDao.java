package unnamed;

import java.util.List;

/**
 * DAO for babyprofile, one row per baby (pid).
 */
public interface BabyProfileDao {
    /** Replaces the stored photo of the baby. */
    void saveBlob(int pid, byte[] image);

    BabyProfile getById(int pid);

    List getAll();

    List getAllWithoutPhotos();

    BabyProfile getByIdWithoutPhoto(int pid);

    void delete(BabyProfile babyProfile);

    long insert(BabyProfile babyProfile);

    void update(BabyProfile babyProfile);
}
