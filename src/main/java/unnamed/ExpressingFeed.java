/*
 * Plain holder that ExpressingFeedDaoImpl binds, through the getters, into its insert, update and
 * delete statements.
 */
package unnamed;

/**
 * One row of baby_expressingfeed: creationDate in seconds, amounts in ml, pk 0 until stored.
 */
public final class ExpressingFeed {
    public int babyid;
    public double creationDate;
    /**
     * The three amounts and expressingSide are reference types, so each may be null, and the DAO
     * then binds SQL NULL for it.
     */
    public Double amount;
    public Double leftAmount;
    public Double rightAmount;
    public String expressingSide;
    /**
     * Insert sends a pk of 0 as NULL through nullif; update and delete match rows by this value.
     */
    public long pk;

    public ExpressingFeed(int babyid, double creationDate, Double amount, Double leftAmount, Double rightAmount, String expressingSide, long pk) {
        this.babyid = babyid;
        this.creationDate = creationDate;
        this.amount = amount;
        this.leftAmount = leftAmount;
        this.rightAmount = rightAmount;
        this.expressingSide = expressingSide;
        this.pk = pk;
    }

    public int getBabyid() {
        return babyid;
    }

    public double getCreationDate() {
        return creationDate;
    }

    public Double getAmount() {
        return amount;
    }

    public Double getLeftAmount() {
        return leftAmount;
    }

    public Double getRightAmount() {
        return rightAmount;
    }

    public String getExpressingSide() {
        return expressingSide;
    }

    public long getPk() {
        return pk;
    }
}
