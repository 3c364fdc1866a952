package unnamed;

/**
 * One row of my_milestones: id is the milestone id with the baby id appended ("m1_3"), date in seconds.
 */
public final class MilestoneEntity {
    public String id;
    public String category;
    public double date;
    public int babyId;

    public MilestoneEntity(String id, String category, double date, int babyId) {
        this.id = id;
        this.category = category;
        this.date = date;
        this.babyId = babyId;
    }

    public String getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public double getDate() {
        return date;
    }

    public int getBabyId() {
        return babyId;
    }
}
