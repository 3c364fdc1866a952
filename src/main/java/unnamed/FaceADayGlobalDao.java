package unnamed;

/**
 * DAO for faceADayGlobal, the face-a-day player settings of each baby. MeasureSpec is the row:
 * width = version, height = blendingEnabled, minWidth = looped, minHeight = textShown, ratio =
 * playSpeed, index = babyId.
 */
public interface FaceADayGlobalDao {
    void insert(MeasureSpec settings);

    /** Rewrites the baby's existing row; stores nothing when there is none. */
    void update(MeasureSpec settings);

    MeasureSpec getChildSettings(int babyId);

    /** The first stored row, as the shared player settings. */
    PlaybackSettings getGlobalSettings();

    void deleteByBaby(int babyId);
}
