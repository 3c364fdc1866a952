package unnamed;

/** Asks for a baby's face-a-day photos (the yearbook's face-a-day page). */
public final class FaceImagesRequestEvent extends Event {
    private final int babyId;

    public FaceImagesRequestEvent(int babyId) {
        this.babyId = babyId;
    }

    public int getBabyId() {
        return babyId;
    }
}
