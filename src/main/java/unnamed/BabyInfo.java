/*
 * Holds one baby's record as a Gson bean, with every field marked Expose so a Gson set to honour
 * only exposed fields reads and writes all of them. Most getters and setters pass values straight
 * through. The setters for name, gender and birthdate reject null, and the getters for name and
 * gender throw while the field is unset. Boolean and Double fields are boxed but start at false
 * and 0.0, so a new instance holds no nulls there. UserDataUtils.fillBabyRecord fills instances
 * from a BabyProfile.
 */
package unnamed;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the data of a baby, exposed to Gson.
 */
public final class BabyInfo {

    @Expose
    private int pid;
    @Expose
    private String mothername;
    @Expose
    private String birthplace;
    @Expose
    private Boolean isSupportNotif = false;

    @Expose
    private Boolean hasSetBF = false;

    @Expose
    private Boolean isBFeeding = false;

    @Expose
    private Boolean isTwin = false;

    /**
     * Boxed measures start at 0.0 rather than null, and keep that value until a setter or Gson
     * writes another.
     */
    @Expose
    private Double lastbfeeding = 0.0;

    @Expose
    private Double birthweight = 0.0;

    @Expose
    private Double birthlength = 0.0;

    @Expose
    private Double birthhead = 0.0;

    @Expose
    private String lastname;

    /**
     * name and gender are public and have no initial value, so they are null until set; their
     * getters throw rather than return that null.
     */
    @Expose
    public String name;

    @Expose
    public String gender;

    @Expose
    private String fathername;

    @Expose
    private String photo;

    @Expose
    private String birthphoto;

    @Expose
    private String birthtime;

    /**
     * Starts as an empty string and its setter refuses null, so a value written through the setter
     * is never null.
     */
    @Expose
    private String birthdate = "";

    /**
     * Gson writes a byte array as a JSON array of numbers, one per byte.
     */
    @Expose
    private byte[] parentsphoto;

    public final int getPid() {
        return this.pid;
    }

    public final void setPid(int pid) {
        this.pid = pid;
    }

    public final String getBirthplace() {
        return this.birthplace;
    }

    public final void setBirthplace(String birthplace) {
        this.birthplace = birthplace;
    }

    public final String getFathername() {
        return this.fathername;
    }

    public final void setFathername(String fathername) {
        this.fathername = fathername;
    }

    public final String getMothername() {
        return this.mothername;
    }

    public final void setMothername(String mothername) {
        this.mothername = mothername;
    }

    public final byte[] getParentsphoto() {
        return this.parentsphoto;
    }

    public final void setParentsphoto(byte[] parentsphoto) {
        this.parentsphoto = parentsphoto;
    }

    public final String getBirthtime() {
        return this.birthtime;
    }

    public final void setBirthtime(String birthtime) {
        this.birthtime = birthtime;
    }

    public final Double getBirthhead() {
        return this.birthhead;
    }

    public final void setBirthhead(Double birthhead) {
        this.birthhead = birthhead;
    }

    public final Double getBirthlength() {
        return this.birthlength;
    }

    public final void setBirthlength(Double birthlength) {
        this.birthlength = birthlength;
    }

    public final Double getBirthweight() {
        return this.birthweight;
    }

    public final void setBirthweight(Double birthweight) {
        this.birthweight = birthweight;
    }

    public final Double getLastbfeeding() {
        return this.lastbfeeding;
    }

    public final void setLastbfeeding(Double lastbfeeding) {
        this.lastbfeeding = lastbfeeding;
    }

    public final String getLastname() {
        return this.lastname;
    }

    public final void setLastname(String lastname) {
        this.lastname = lastname;
    }

    /**
     * Acts like a non-null Kotlin property: reading before setName or Gson has filled the field
     * throws UninitializedPropertyAccessException naming "name".
     */
    public final String getName() {
        String name = this.name;
        if (name == null) {
            Intrinsics.throwUninitializedPropertyAccessException("name");
        }

        return name;
    }

    public final void setName(String name) {
        // Fails at once on null, so through the setter the field never goes back to null.
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final Boolean getHasSetBF() {
        return this.hasSetBF;
    }

    public final void setHasSetBF(Boolean hasSetBF) {
        this.hasSetBF = hasSetBF;
    }

    /**
     * The accessor names drop the field's "is" only for the setter: isBFeeding() reads the field
     * and setBFeeding(...) writes it, and twin and notification support follow the same pattern.
     */
    public final Boolean isBFeeding() {
        return this.isBFeeding;
    }

    public final void setBFeeding(Boolean isBFeeding) {
        this.isBFeeding = isBFeeding;
    }

    public final Boolean isTwin() {
        return this.isTwin;
    }

    public final void setTwin(Boolean isTwin) {
        this.isTwin = isTwin;
    }

    public final Boolean isSupportNotif() {
        return this.isSupportNotif;
    }

    public final void setSupportNotif(Boolean isSupportNotif) {
        this.isSupportNotif = isSupportNotif;
    }

    public final String getGender() {
        String gender = this.gender;
        if (gender == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gender");
        }

        return gender;
    }

    public final void setGender(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.gender = value;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final void setPhoto(String photo) {
        this.photo = photo;
    }

    public final String getBirthphoto() {
        return this.birthphoto;
    }

    public final void setBirthphoto(String birthphoto) {
        this.birthphoto = birthphoto;
    }

    public final String getBirthdate() {
        return this.birthdate;
    }

    public final void setBirthdate(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.birthdate = value;
    }
}
