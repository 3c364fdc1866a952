package unnamed;

/**
 * Static setters that assign the repository and eventing fields of a MilestonePresenterImpl.
 */
public abstract class ConfigFieldSetter {

    public static void setPrimary(MilestonePresenterImpl milestonePresenter, BabyDataRepository babyDataRepository) {
        milestonePresenter.databaseManager = babyDataRepository;
    }

    public static void setSecondary(MilestonePresenterImpl milestonePresenter, RxEventing rxEventing) {
        milestonePresenter.eventing = rxEventing;

    }
}
