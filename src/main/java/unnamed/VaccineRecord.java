/*
 * A plain holder of one vaccine log row: the constructor sets every field and the getters return
 * them; the fields are public, so they can still change after construction.
 */
package unnamed;

/**
 * One row of health_vaccinelog: date in seconds, pk 0 until stored.
 */
public final class VaccineRecord {
    public int babyid;
    /**
     * A double, so fractional seconds are kept.
     */
    public double date;
    public String name;
    public String photo;
    /**
     * A long, the type the DAO binds for the key.
     */
    public long pk;

    public VaccineRecord(int babyid, double date, String name, String photo, long pk) {
        this.babyid = babyid;
        this.date = date;
        this.name = name;
        this.photo = photo;
        this.pk = pk;
    }

    public int getBabyid() {
        return babyid;
    }

    public double getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public long getPk() {
        return pk;
    }
}
