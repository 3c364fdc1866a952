/*
 * Static setters that each write one dependency straight into a field of a given ActivityBase,
 * with no null checks. Whoever calls them decides the order of injection, and must make sure it is
 * complete before the activity reads those fields.
 */
package unnamed;

import android.content.Context;

import com.hp.babyplus.baby20.cms.CmsContentRepository;
import com.hp.babyplus.baby20.navigation.DialogNavigator;
import com.hp.babyplus.baby20.utils.ActivityLauncher;
import com.hp.babyplus.baby20.utils.ApplicationUtils;

abstract public class ActivityInjector {
    public static void setLauncher(ActivityBase activity, ActivityLauncher launcher) {
        activity.launcher = launcher;
    }

    public static void setContext(ActivityBase activity, Context context) {
        activity.context = context;
    }

    public static void setApplicationUtils(ActivityBase activity, ApplicationUtils applicationUtils) {
        activity.applicationUtils = applicationUtils;
    }

    /**
     * Despite its name, this stores the tracker in the activity's analyticsTracker field.
     */
    public static void setPresenter(ActivityBase activity, BabyPlusAnalyticsTracker analyticsTracker) {
        activity.analyticsTracker = analyticsTracker;
    }

    /**
     * Writes the repository into cmsContentRepository; any earlier value is overwritten.
     */
    public static void setCmsManager(ActivityBase activity, CmsContentRepository cmsContentRepository) {
        activity.cmsContentRepository = cmsContentRepository;
    }

    public static void setNavigator(ActivityBase activity, DialogNavigator navigator) {
        activity.navigator = navigator;
    }
}
