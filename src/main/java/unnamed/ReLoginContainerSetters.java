/*
 * Two static setters that store the app preferences and the dialog navigator in fields of a
 * ReLoginContainer, one field each and with no checks.
 */
package unnamed;

import com.hp.babyplus.baby20.navigation.DialogNavigator;
import com.hp.babyplus.baby20.onboarding.relogin.ReLoginContainer;

public abstract class ReLoginContainerSetters {
    public static void setBabyAppPreference(ReLoginContainer reLoginContainer, AppPreferences appPreferences) {
        reLoginContainer.babyAppPreference = appPreferences;
    }

    public static void setDialogNavigator(ReLoginContainer reLoginContainer, DialogNavigator dialogNavigator) {
        reLoginContainer.dialogNavigator = dialogNavigator;
    }
}
