/*
 * Declares the injector for the application graph: abstract methods fill the application itself,
 * open a per-activity subcomponent and hand out the core component, while static setters write
 * single dependencies into a ManualBackupPresenter's fields.
 */
package unnamed;

import com.hp.babyplus.application.BabyPlusApp;
import com.hp.babyplus.baby20.registration.ParseTasks;
import com.hp.babyplus.baby20.utils.ApplicationUtils;
import com.philips.synccomponent.S3SyncHelper;

public abstract class AppInjector {

    /** Fills the application's own fields from the graph. */
    public abstract void inject(BabyPlusApp app);

    /** A component for one activity, whose module adds the activity's bindings. */
    public abstract AppSubComponent plus(ActivityProviderModule module);

    public abstract CoreComponent getCoreComponent();

    /**
     * Each setter assigns exactly one field of an already built presenter and does no checks, so a
     * null argument simply clears that field.
     */
    public static void setApplicationUtils(ManualBackupPresenter instance, ApplicationUtils val) {
        instance.applicationUtils = val;
    }

    public static void setStorage(ManualBackupPresenter instance, AppPreferences val) {
        instance.babyAppPreference = val;
    }

    public static void setParseTasks(ManualBackupPresenter instance, ParseTasks val) {
        instance.parseTasks = val;
    }

    public static void setPreferences(ManualBackupPresenter instance, RxEventing val) {
        instance.rxEventing = val;
    }

    public static void setSyncHelper(ManualBackupPresenter instance, S3SyncHelper val) {
        instance.s3SyncHelper = val;
    }

    public static void setScreenNavigator(ManualBackupPresenter instance, ScreenNavigator val) {
        instance.screenNavigator = val;
    }
}
