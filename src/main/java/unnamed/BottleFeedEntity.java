/*
 * A plain holder of one bottle feed's columns, as BottleFeedDaoImpl binds them. Its fields are
 * public and mutable, and each getter returns its field unchanged.
 */
package unnamed;

/**
 * One row of baby_bottlefeed: date in seconds, amount in ml, pk 0 until stored.
 */
public final class BottleFeedEntity {
    public int babyid;
    public double date;
    public double amountML;
    public boolean isFormula;
    public long pk;

    /**
     * A pk of 0 marks a row not yet inserted; the DAO's insert turns that 0 into NULL.
     */
    public BottleFeedEntity(int babyid, double date, double amountML, boolean isFormula, long pk) {
        this.babyid = babyid;
        this.date = date;
        this.amountML = amountML;
        this.isFormula = isFormula;
        this.pk = pk;
    }

    public int getBabyid() {
        return babyid;
    }

    public double getDate() {
        return date;
    }

    public double getAmountML() {
        return amountML;
    }

    public boolean getIsFormula() {
        return isFormula;
    }

    public long getPk() {
        return pk;
    }
}
