/*
 * Holds one yearbook record as public, mutable fields. The constructor sets all of them at once,
 * and plain getters read them back; YearbookDaoImpl.insert writes these fields into the row's
 * eight columns.
 */
package unnamed;

/**
 * One row of baby_yearbook, a generated yearbook file; creationDate in seconds.
 */
public final class YearbookEntity {
    public int babyId;
    /**
     * delete finds rows by this value only, so two entities with the same fileName are removed
     * together.
     */
    public String fileName;
    public String bookTitle;
    public String babyName;
    /**
     * Seconds, possibly fractional. toMoment multiplies by 1000 when reading, so 2.5 here comes
     * back as 2500 ms.
     */
    public double creationDate;
    public String birthPhoto;
    public String parentsPhoto;
    public String coverPhoto;

    public YearbookEntity(int babyId, String fileName, String bookTitle, String babyName, double creationDate, String birthPhoto, String parentsPhoto, String coverPhoto) {
        this.babyId = babyId;
        this.fileName = fileName;
        this.bookTitle = bookTitle;
        this.babyName = babyName;
        this.creationDate = creationDate;
        this.birthPhoto = birthPhoto;
        this.parentsPhoto = parentsPhoto;
        this.coverPhoto = coverPhoto;
    }

    public int getBabyId() {
        return babyId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getBookTitle() {
        return bookTitle;
    }

    public String getBabyName() {
        return babyName;
    }

    public double getCreationDate() {
        return creationDate;
    }

    public String getBirthPhoto() {
        return birthPhoto;
    }

    public String getParentsPhoto() {
        return parentsPhoto;
    }

    public String getCoverPhoto() {
        return coverPhoto;
    }
}
