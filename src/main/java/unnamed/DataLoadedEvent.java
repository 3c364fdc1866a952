package unnamed;

/**
 * Carries the milestone lists built by MilestonePresenterImpl to the chart (channel 13).
 */
public final class DataLoadedEvent extends Event {
    private final MilestoneListData milestoneListData;

    public DataLoadedEvent(MilestoneListData milestoneListData) {
        this.milestoneListData = milestoneListData;
    }

    public MilestoneListData getMilestoneListData() {
        return milestoneListData;
    }
}
