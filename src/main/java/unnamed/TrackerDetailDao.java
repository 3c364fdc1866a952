package unnamed;

import java.util.List;

/**
 * DAO for tracker_detail, the notes of the tracker moments.
 */
public interface TrackerDetailDao {
    /** Stores the note, replacing an earlier note of the same moment. */
    void insert(NoteEntity note);

    void delete(NoteEntity note);

    void deleteByBaby(int babyId);

    /** Every stored note. */
    List<NoteEntity> getAll();
}
