package unnamed;

/**
 * One row of tracker_detail: the note written for a moment (trackerDetailId) of a tracker type and baby.
 */
public final class NoteEntity {
    public long trackerDetailId;
    public String trackerDescription;
    public int trackerType;
    public int babyId;

    public NoteEntity(long trackerDetailId, String trackerDescription, int trackerType, int babyId) {
        this.trackerDetailId = trackerDetailId;
        this.trackerDescription = trackerDescription;
        this.trackerType = trackerType;
        this.babyId = babyId;
    }

    public long getTrackerDetailId() {
        return trackerDetailId;
    }

    public String getTrackerDescription() {
        return trackerDescription;
    }

    public int getTrackerType() {
        return trackerType;
    }

    public int getBabyId() {
        return babyId;
    }
}
