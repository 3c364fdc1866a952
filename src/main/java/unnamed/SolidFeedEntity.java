/*
 * A plain value holder. The constructor copies its ten arguments into the public fields in the
 * order they are declared, and each getter returns one field unchanged. The fields are not final,
 * so callers can still change a row after building it.
 */
package unnamed;

/**
 * One row of baby_solidfeed: date in seconds, amounts in grams, pk 0 until stored.
 */
public final class SolidFeedEntity {
    public int babyid;
    public double date;
    public double amountGRAM;
    public double fruit;
    public double vegetable;
    public double meat;
    public double grain;
    public double dairy;
    /**
     * Unlike the other amounts, this one is boxed, so it can be null. getOthers hands that null
     * back unchanged, and unboxing it into a double would throw a NullPointerException.
     */
    public Double others;
    public long pk;

    public SolidFeedEntity(int babyid, double date, double amountGRAM, double fruit, double vegetable, double meat, double grain, double dairy, Double others, long pk) {
        this.babyid = babyid;
        this.date = date;
        this.amountGRAM = amountGRAM;
        this.fruit = fruit;
        this.vegetable = vegetable;
        this.meat = meat;
        this.grain = grain;
        this.dairy = dairy;
        this.others = others;
        this.pk = pk;
    }

    public int getBabyid() {
        return babyid;
    }

    public double getDate() {
        return date;
    }

    public double getAmountGRAM() {
        return amountGRAM;
    }

    public double getFruit() {
        return fruit;
    }

    public double getVegetable() {
        return vegetable;
    }

    public double getMeat() {
        return meat;
    }

    public double getGrain() {
        return grain;
    }

    public double getDairy() {
        return dairy;
    }

    public Double getOthers() {
        return others;
    }

    public long getPk() {
        return pk;
    }
}
