package unnamed;

import com.hp.babyplus.model.MilestoneDataModel;

import java.util.List;

/**
 * The milestones of the chart split into its two tabs: motor (fine and gross) and social
 * (language and social).
 */
public final class MilestoneListData {
    private final List<MilestoneDataModel> motorList;
    private final List<MilestoneDataModel> socialList;

    public MilestoneListData(List<MilestoneDataModel> motorList, List<MilestoneDataModel> socialList) {
        this.motorList = motorList;
        this.socialList = socialList;
    }

    public List<MilestoneDataModel> getMotorList() {
        return motorList;
    }

    public List<MilestoneDataModel> getSocialList() {
        return socialList;
    }
}
