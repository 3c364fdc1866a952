package unnamed;

/**
 * One row of baby_toothlog: the tooth (pk) of a baby and the date it came through, in seconds.
 */
public final class ToothLogEntity {
    public long pk;
    public int babyId;
    public double startDate;

    public ToothLogEntity(long pk, int babyId, double startDate) {
        this.pk = pk;
        this.babyId = babyId;
        this.startDate = startDate;
    }

    public long getPk() {
        return pk;
    }

    public int getBabyId() {
        return babyId;
    }

    public double getStartDate() {
        return startDate;
    }
}
