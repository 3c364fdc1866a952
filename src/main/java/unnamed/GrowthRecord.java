package unnamed;

/**
 * One row of baby_growth: the day's weight, height and head of a baby, date in seconds. Any
 * measurement may be null; id is the pk.
 */
public final class GrowthRecord {
    public int babyId;
    public long date;
    public Double weight;
    public Double height;
    public Double head;
    public long id;

    public GrowthRecord(int babyId, long date, Double weight, Double height, Double head) {
        this.babyId = babyId;
        this.date = date;
        this.weight = weight;
        this.height = height;
        this.head = head;
    }

    public int getBabyId() {
        return babyId;
    }

    public long getDate() {
        return date;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public Double getHeight() {
        return height;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public Double getHead() {
        return head;
    }

    public void setHead(Double head) {
        this.head = head;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
