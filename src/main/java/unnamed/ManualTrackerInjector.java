package unnamed;

import com.hp.babyplus.baby20.navigation.DialogNavigator;
import com.hp.babyplus.baby20.tracking.soothing.manual.ManualTrackerFragment;
import com.hp.babyplus.baby20.utils.UnitConverter;

/**
 * Static setters that write straight into the fragment's fields. They must run before the fragment
 * reads those fields. injectRouter stores a TimerPreferencesManager in the timerPreferencesManager field.
 */
public abstract class ManualTrackerInjector {
    public static void injectDialogNavigator(ManualTrackerFragment manualTrackerFragment, DialogNavigator dialogNavigator) {
        manualTrackerFragment.dialogNavigator = dialogNavigator;
    }

    public static void injectRouter(ManualTrackerFragment manualTrackerFragment, TimerPreferencesManager timerPreferencesManager) {
        manualTrackerFragment.timerPreferencesManager = timerPreferencesManager;
    }

    public static void injectUnitConverter(ManualTrackerFragment manualTrackerFragment, UnitConverter unitConverter) {
        manualTrackerFragment.unitConverter = unitConverter;
    }
}
