package unnamed;

/**
 * Static setters that assign the repository and eventing fields of a MilestonePresenterImpl.
 */
public abstract class ConfigFieldSetter {

    public static void setPrimary(MilestonePresenterImpl milestonePresenter2, BabyDataRepository babyDataRepository) {
        milestonePresenter2.databaseManager = babyDataRepository;
    }

    public static void setSecondary(MilestonePresenterImpl milestonePresenter2, RxEventing rxEventing) {
        milestonePresenter2.eventing = rxEventing;

    }
}
