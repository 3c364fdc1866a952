/*
 * A mutable bean for the profile row: public fields plus getters and setters that read and write
 * them directly, with no checks or copies. It carries the same columns as User but in camel case,
 * and it keeps the photo as a byte array where User has a String, so moving data between the two
 * means renaming each field and changing the photo's type.
 */
package unnamed;

/**
 * One row of profile, the parent's own profile and settings; dates in seconds.
 */
public class UserProfile {
    /**
     * The fields are public as well as wrapped by accessors, so writing a field directly and
     * calling its setter have the same effect.
     */
    public int pid;
    public String name;
    public String lastName;
    public String relationship;
    public String gender;
    public String showWeek;
    public String units;
    public String lengthUnits;
    /**
     * Primitive, so a profile that never set it reads as false.
     */
    public boolean pushNotification;
    /**
     * getPhoto returns this same array, so changing the returned bytes changes the profile.
     */
    public byte[] photo;
    /**
     * Boxed, so a missing due date stays null; unboxing null into a double throws a
     * NullPointerException.
     */
    public Double dueDate;
    public Double previousDueDate;
    /**
     * Boxed, so null means the value was never set rather than false.
     */
    public Boolean healthKit;
    public String theme;
    public String feedingUnits;
    public String temperatureUnits;
    public String startWeek;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getShowWeek() {
        return showWeek;
    }

    public void setShowWeek(String showWeek) {
        this.showWeek = showWeek;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public String getLengthUnits() {
        return lengthUnits;
    }

    public void setLengthUnits(String lengthUnits) {
        this.lengthUnits = lengthUnits;
    }

    public boolean getPushNotification() {
        return pushNotification;
    }

    public void setPushNotification(boolean pushNotification) {
        this.pushNotification = pushNotification;
    }

    public byte[] getPhoto() {
        return photo;
    }

    /**
     * Stores the caller's array without copying, so later edits to that array show through here.
     */
    public void setPhoto(byte[] photo) {
        this.photo = photo;
    }

    public Double getDueDate() {
        return dueDate;
    }

    public void setDueDate(Double dueDate) {
        this.dueDate = dueDate;
    }

    public Double getPreviousDueDate() {
        return previousDueDate;
    }

    public void setPreviousDueDate(Double previousDueDate) {
        this.previousDueDate = previousDueDate;
    }

    public Boolean getHealthKit() {
        return healthKit;
    }

    public void setHealthKit(Boolean healthKit) {
        this.healthKit = healthKit;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getFeedingUnits() {
        return feedingUnits;
    }

    public void setFeedingUnits(String feedingUnits) {
        this.feedingUnits = feedingUnits;
    }

    public String getTemperatureUnits() {
        return temperatureUnits;
    }

    public void setTemperatureUnits(String temperatureUnits) {
        this.temperatureUnits = temperatureUnits;
    }

    public String getStartWeek() {
        return startWeek;
    }

    public void setStartWeek(String startWeek) {
        this.startWeek = startWeek;
    }
}
