/*
 * Holds one nappy row in public mutable fields; NappyDaoImpl's adapters read them through the
 * getters when binding insert, update and delete statements.
 */
package unnamed;

/**
 * One row of baby_nappy: date in seconds, pk 0 until stored.
 */
public final class NappyEntity {
    public double date;
    public int babyid;
    public String type;
    public String details;
    /**
     * Bound as the insert key, where nullif turns 0 into NULL, and as the match key for update and
     * delete.
     */
    public long pk;

    public NappyEntity(double date, int babyid, String type, String details, long pk) {
        this.date = date;
        this.babyid = babyid;
        this.type = type;
        this.details = details;
        this.pk = pk;
    }

    public double getDate() {
        return date;
    }

    public int getBabyid() {
        return babyid;
    }

    public String getType() {
        return type;
    }

    public String getDetails() {
        return details;
    }

    public long getPk() {
        return pk;
    }
}
