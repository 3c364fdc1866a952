package unnamed;

/**
 * The one row of active_child: the baby the app currently shows.
 */
public final class StateCallback {
    public int babyId;

    public int getBabyId() {
        return babyId;
    }

    public void setBabyId(int babyId) {
        this.babyId = babyId;
    }
}
