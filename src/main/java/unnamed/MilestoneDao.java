package unnamed;

import com.hp.babyplus.model.MilestoneMoment;

import java.util.List;

/**
 * DAO for my_milestones. A milestone is stored once per baby, under its id with "_" and the baby
 * id appended.
 */
public interface MilestoneDao {
    Converter converter = new Converter();

    void insert(MilestoneEntity milestone);

    int update(MilestoneEntity milestone);

    void delete(MilestoneEntity milestone);

    void deleteByBaby(int babyId);

    /** The milestone stored under exactly this id for the baby, or null. */
    MilestoneMoment getMilestone(int babyId, String id);

    List getAll();

    List getForChild(int babyId);

    final class Converter {
        public MilestoneEntity fromMoment(MilestoneMoment moment) {
            int babyId = moment.getBabyid() != null ? moment.getBabyid() : 0;
            return new MilestoneEntity(moment.getMilestoneId() + "_" + babyId, moment.getCategory(),
                    moment.getStartdate() / 1000.0, babyId);
        }
    }
}
