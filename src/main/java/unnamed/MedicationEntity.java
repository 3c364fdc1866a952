/*
 * Carries one health_medlog row into MedicationDaoImpl's insert, update and delete, which read its
 * public fields directly; update and delete match the row on pk.
 */
package unnamed;

/**
 * One row of health_medlog: date in seconds, pk 0 until stored.
 */
public final class MedicationEntity {
    public int babyid;
    public double date;
    public String name;
    public String dose;
    /**
     * Boxed, so it may be null, unlike babyid, date and pk; insert and update pass it to
     * DaoQueries.write as it is.
     */
    public Integer frequency;
    public String photo;
    public long pk;

    public MedicationEntity(int babyid, double date, String name, String dose, Integer frequency, String photo, long pk) {
        this.babyid = babyid;
        this.date = date;
        this.name = name;
        this.dose = dose;
        this.frequency = frequency;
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

    public String getDose() {
        return dose;
    }

    public Integer getFrequency() {
        return frequency;
    }

    public String getPhoto() {
        return photo;
    }

    public long getPk() {
        return pk;
    }
}
