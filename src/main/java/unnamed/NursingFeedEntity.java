/*
 * Plain holder of one baby_nursingfeed row, whose fields NursingFeedDaoImpl binds in its insert
 * and update statements; every field is public and mutable, with no checks.
 */
package unnamed;

/**
 * One row of baby_nursingfeed: dates and durations in seconds, pk 0 until stored.
 */
public final class NursingFeedEntity {
    public int babyid;
    public double startDate;
    /**
     * The boxed fields may be null, which a primitive field such as startDate cannot be.
     */
    public Double endDate;
    public Double leftDuration;
    public Double rightDuration;
    public String nursingSide;
    public String startingBreast;
    public long pk;

    public NursingFeedEntity(int babyid, double startDate, Double endDate, Double leftDuration, Double rightDuration,
            String nursingSide, String startingBreast, long pk) {
        this.babyid = babyid;
        this.startDate = startDate;
        this.endDate = endDate;
        this.leftDuration = leftDuration;
        this.rightDuration = rightDuration;
        this.nursingSide = nursingSide;
        this.startingBreast = startingBreast;
        this.pk = pk;
    }
}
