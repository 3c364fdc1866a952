/*
 * Static setters, each writing one dependency straight into a field of a BaseTabsFragment and
 * overwriting what it held, with no null checks and no required order.
 */
package unnamed;

import android.content.Context;

public abstract class ReLoginFieldInjector {
    public static void setSessionHolder (BaseTabsFragment baseTabsFragment, ActionModeContainer sessionHolder) {
        baseTabsFragment.actionModeContainer = sessionHolder;
    }
    public static void setContext (BaseTabsFragment baseTabsFragment, Context context) {
        baseTabsFragment.appContext = context;
    }
    /**
     * The parameter name differs from the target field: presenterHolder is stored in
     * babyAppPreference, and setNavigator stores its repository in babyRoomDatabaseManager.
     */
    public static void setPresenterHolder (BaseTabsFragment baseTabsFragment, AppPreferences presenterHolder) {
        baseTabsFragment.babyAppPreference = presenterHolder;
    }
    public static void setNavigator (BaseTabsFragment baseTabsFragment, BabyDataRepository babyDataRepository) {
        baseTabsFragment.babyRoomDatabaseManager = babyDataRepository;
    }
    public static void setExtraHolder (BaseTabsFragment baseTabsFragment, TimerPreferencesManager timerPreferencesManager) {
        baseTabsFragment.timerPreferencesManager = timerPreferencesManager;
    }
}
