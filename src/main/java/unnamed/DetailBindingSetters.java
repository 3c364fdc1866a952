/*
 * Static helpers that give an OnboardingBabyFragment its analytics tracker and its date-time
 * picker helper by writing the fragment's fields directly.
 */
package unnamed;

import com.hp.babyplus.baby20.utils.DateTimePickerHelper;

public abstract class DetailBindingSetters {
    public static void setPresenter(OnboardingBabyFragment onboardingBabyFragment, BabyPlusAnalyticsTracker babyPlusAnalyticsTracker) {
        onboardingBabyFragment.babyPlusAnalytics = babyPlusAnalyticsTracker;
    }

    public static void setProfile(OnboardingBabyFragment onboardingBabyFragment, DateTimePickerHelper dateTimePickerHelper) {
        onboardingBabyFragment.dateTimepickerHelper = dateTimePickerHelper;
    }
}
