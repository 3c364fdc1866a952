/*
 * A write-only holder: the class has setters but no getters, so its values are read out only
 * through reflection, such as Gson serialization of the @Expose fields. Under Gson's default
 * naming, the lower-case field names become the keys as written.
 */
package unnamed;

import com.google.gson.annotations.Expose;

/** The user's profile row (table "profile") as written to the data export; photo holds the saved file's name. */
public final class User {

    /**
     * A primitive int, so a pid that was never set is written as 0 rather than left out.
     */
    @Expose
    private int pid;
    @Expose
    private String name;
    @Expose
    private String lastname;
    @Expose
    private String relationship;
    @Expose
    private String gender;
    @Expose
    private String showweek;
    @Expose
    private String units;
    @Expose
    private String lengthunits;
    /**
     * Primitive, so it is written even when never set, as false.
     */
    @Expose
    private boolean pushnotification;
    /**
     * A String here, while UserProfile keeps the photo as a byte array.
     */
    @Expose
    private String photo;
    /**
     * Boxed, so it can stay null; with Gson's default settings a null field is omitted from the
     * output.
     */
    @Expose
    private Double duedate;
    @Expose
    private Double previousduedate;
    /**
     * Boxed like the dates, so null means unset rather than false.
     */
    @Expose
    private Boolean healthkit;
    @Expose
    private String theme;
    @Expose
    private String feedingunits;
    @Expose
    private String temperatureunits;
    @Expose
    private String startweek;

    /**
     * The setters store values as given, with no checks or conversion.
     */
    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setShowweek(String showweek) {
        this.showweek = showweek;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public void setLengthunits(String lengthunits) {
        this.lengthunits = lengthunits;
    }

    public void setPushnotification(boolean pushnotification) {
        this.pushnotification = pushnotification;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setDuedate(Double duedate) {
        this.duedate = duedate;
    }

    public void setPreviousduedate(Double previousduedate) {
        this.previousduedate = previousduedate;
    }

    public void setHealthkit(Boolean healthkit) {
        this.healthkit = healthkit;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setFeedingunits(String feedingunits) {
        this.feedingunits = feedingunits;
    }

    public void setTemperatureunits(String temperatureunits) {
        this.temperatureunits = temperatureunits;
    }

    public void setStartweek(String startweek) {
        this.startweek = startweek;
    }
}
