package unnamed;

import com.hp.babyplus.baby20.Lifecycle2;

import org.joda.time.DateTime;

/**
 * Presenter of the milestone chart (MilestoneScreenFragment): the active baby, the parent's
 * profile, and the baby's week numbers counted from the birth day as week 1.
 */
public interface MilestonePresenter extends Lifecycle2 {
    BabyProfile getActiveBaby();

    BabySettings getUserProfile();

    int getWeekNumber(DateTime tillDate);

    int getCurrentWeekNumber();

    abstract class DefaultImpls {
        public static void start(MilestonePresenter presenter) {
            Lifecycle2.LifecycleDefaults.startLifecycle(presenter);
        }

        public static void stop(MilestonePresenter presenter) {
            Lifecycle2.LifecycleDefaults.stopLifecycle(presenter);
        }
    }
}
