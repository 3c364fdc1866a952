/*
 * A plain, mutable row object for the appointments table. Every column is a public field that can
 * be read directly, as AppointmentsDaoImpl does when binding SQL, or through getters that return
 * the fields unchanged.
 */
package unnamed;

/**
 * One row of my_appointments: dates in seconds, pk 0 until stored.
 */
public final class Appointment {
    public int babyid;
    public double date;
    public String name;
    public String visittype;
    public String photo;
    public boolean sync;
    public String location;
    public String contact;
    /**
     * Boxed, so unlike date it may be null. The DAO reads this column back through millisOrNull.
     */
    public Double reminderDate;
    /**
     * Kept at 0 for a new row, because the DAO's insert turns 0 into NULL so that the database
     * assigns the key.
     */
    public long pk;

    public Appointment(int babyid, double date, String name, String visittype, String photo, boolean sync, String location, String contact, Double reminderDate, long pk) {
        this.babyid = babyid;
        this.date = date;
        this.name = name;
        this.visittype = visittype;
        this.photo = photo;
        this.sync = sync;
        this.location = location;
        this.contact = contact;
        this.reminderDate = reminderDate;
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

    public String getVisittype() {
        return visittype;
    }

    public String getPhoto() {
        return photo;
    }

    public boolean getSync() {
        return sync;
    }

    public String getLocation() {
        return location;
    }

    public String getContact() {
        return contact;
    }

    public Double getReminderDate() {
        return reminderDate;
    }

    public long getPk() {
        return pk;
    }
}
