package unnamed;

import com.hp.babyplus.baby20.registration.ParseTasks;
import com.hp.babyplus.baby20.utils.ApplicationUtils;
import com.philips.synccomponent.S3SyncHelper;

public abstract class AppInjector {

    /**
     * Field setters for ManualBackupPresenter; each writes one dependency directly.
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

    /**
     * setPreferences fills rxEventing and setStorage fills babyAppPreference, so go by parameter
     * types, not method names.
     */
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
