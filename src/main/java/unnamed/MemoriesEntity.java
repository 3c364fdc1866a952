package unnamed;

/**
 * One row of my_moments: the medal's moment id and date (seconds) for a baby, with its photo.
 */
public final class MemoriesEntity {
    public int babyId;
    public double date;
    public long medalPk;
    public String photo;

    public MemoriesEntity(int babyId, double date, long medalPk, String photo) {
        this.babyId = babyId;
        this.date = date;
        this.medalPk = medalPk;
        this.photo = photo;
    }

    public int getBabyId() {
        return babyId;
    }

    public double getDate() {
        return date;
    }

    public long getMedalPk() {
        return medalPk;
    }

    public String getPhoto() {
        return photo;
    }
}
