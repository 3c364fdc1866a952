package unnamed;

/**
 * Static setters that assign the repository and eventing fields of a MilestonePresenter2.
 */
public abstract class ConfigFieldSetter {

    public static void setPrimary(MilestonePresenter2 milestonePresenter2, BabyDataRepository babyDataRepository) {
        milestonePresenter2.databaseManager = babyDataRepository;
    }

    public static void setSecondary(MilestonePresenter2 milestonePresenter2, RxEventing rxEventing) {
        milestonePresenter2.eventing = rxEventing;

    }
}
