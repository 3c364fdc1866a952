/*
 * Static setters that inject an analytics object and a dialog navigator into a CustomAmountView by
 * writing its public fields directly, with no null checks.
 */
package unnamed;

import com.hp.babyplus.baby20.navigation.DialogNavigator;
import com.hp.babyplus.baby20.utils.CustomAmountView;

public abstract class CustomAmountViewBindings {

    public static void setBabyPlusAnalytics(CustomAmountView view, BabyPlusAnalytics babyPlusAnalytics) {
        view.babyPlusAnalytics = babyPlusAnalytics;
    }

    public static void setNavigator(CustomAmountView view, DialogNavigator dialogNavigator) {
        view.dialogNavigator = dialogNavigator;
    }

}
