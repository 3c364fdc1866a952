package unnamed;

import java.util.List;

/**
 * DAO for media_files, the photos waiting for or done with their upload. The lists hold
 * MediaModel items.
 */
public interface MediaFilesDao {
    MediaFile findByTitle(String filename);

    /** Files not marked deleted, newest first. */
    List getAll();

    long insert(MediaFile mediaFile);

    /** Files not uploaded yet. */
    List getAllSummaries();

    /** Every file, newest first. */
    List getAllRecords();

    void delete(MediaFile mediaFile);

    MediaFile find(Integer babyId, String filename);

    int update(MediaFile mediaFile);
}
