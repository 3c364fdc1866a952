/*
 * Holds one baby's profile as a plain data holder. Every field is public, and each getter and
 * setter only reads or writes its own field, so code may use either path with the same effect. The
 * boxed Boolean and Double fields can hold null, which is distinct from false or zero, while pid
 * and birthdate are primitives that start at 0.
 */
package unnamed;

/**
 * One row of babyprofile, a baby's profile; birthdate in milliseconds when read back (stored in seconds).
 */
public class BabyProfile {
    public int pid;
    public String name;
    public String lastname;
    public String gender;
    /**
     * A double, so a millisecond value keeps whole-number precision up to about 2^53. This class
     * does no conversion between seconds and milliseconds.
     */
    public double birthdate;
    /**
     * Image bytes are held by reference, and the getter hands back the same array, so writing into
     * it changes this profile as well; birthPhoto and parentsPhoto work the same way.
     */
    public byte[] photo;
    /**
     * Boxed, so a profile can leave this unset; unboxing a null from getTwin or any other Boolean
     * getter into a boolean throws NullPointerException.
     */
    public Boolean twin;
    public Boolean bFeeding;
    public Boolean supportNotif;
    /**
     * Boxed like the flags above; unboxing a null into a double throws NullPointerException, so
     * callers must test for null first.
     */
    public Double lastbfeeding;
    public Boolean hasSetBF;
    public Double birthweight;
    public Double birthlength;
    public Double birthhead;
    public String birthplace;
    public String fathername;
    public String mothername;
    public byte[] birthPhoto;
    public byte[] parentsPhoto;
    public String birthtime;
    /** The profile's sync state in memory; not a column of the babyprofile table. */
    public int syncState;

    /**
     * The row key that BabyProfileDao's getById and saveBlob look up; it stays 0 until set.
     */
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

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public double getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(double birthdate) {
        this.birthdate = birthdate;
    }

    public byte[] getPhoto() {
        return photo;
    }

    public void setPhoto(byte[] photo) {
        this.photo = photo;
    }

    public Boolean getTwin() {
        return twin;
    }

    public void setTwin(Boolean twin) {
        this.twin = twin;
    }

    public Boolean getBFeeding() {
        return bFeeding;
    }

    public void setBFeeding(Boolean bFeeding) {
        this.bFeeding = bFeeding;
    }

    public Boolean getSupportNotif() {
        return supportNotif;
    }

    public void setSupportNotif(Boolean supportNotif) {
        this.supportNotif = supportNotif;
    }

    public Double getLastbfeeding() {
        return lastbfeeding;
    }

    public void setLastbfeeding(Double lastbfeeding) {
        this.lastbfeeding = lastbfeeding;
    }

    public Boolean getHasSetBF() {
        return hasSetBF;
    }

    public void setHasSetBF(Boolean hasSetBF) {
        this.hasSetBF = hasSetBF;
    }

    public Double getBirthweight() {
        return birthweight;
    }

    public void setBirthweight(Double birthweight) {
        this.birthweight = birthweight;
    }

    public Double getBirthlength() {
        return birthlength;
    }

    public void setBirthlength(Double birthlength) {
        this.birthlength = birthlength;
    }

    public Double getBirthhead() {
        return birthhead;
    }

    public void setBirthhead(Double birthhead) {
        this.birthhead = birthhead;
    }

    public String getBirthplace() {
        return birthplace;
    }

    public void setBirthplace(String birthplace) {
        this.birthplace = birthplace;
    }

    public String getFathername() {
        return fathername;
    }

    public void setFathername(String fathername) {
        this.fathername = fathername;
    }

    public String getMothername() {
        return mothername;
    }

    public void setMothername(String mothername) {
        this.mothername = mothername;
    }

    public byte[] getBirthPhoto() {
        return birthPhoto;
    }

    public void setBirthPhoto(byte[] birthPhoto) {
        this.birthPhoto = birthPhoto;
    }

    public byte[] getParentsPhoto() {
        return parentsPhoto;
    }

    public void setParentsPhoto(byte[] parentsPhoto) {
        this.parentsPhoto = parentsPhoto;
    }

    public String getBirthtime() {
        return birthtime;
    }

    public void setBirthtime(String birthtime) {
        this.birthtime = birthtime;
    }
}
