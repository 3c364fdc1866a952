/*
 * Static helpers that inject dependencies by writing straight into a FaceADayFragment's public
 * fields. Each call overwrites the field's earlier value, and none checks its argument for null.
 */
package unnamed;

import com.hp.babyplus.baby20.memories.faceaday.FaceADayFragment;
import com.hp.babyplus.baby20.navigation.DialogNavigator;

/**
 * Each setter assigns one fragment field directly: dialogNavigator, databaseManager
 * and eventBus from rxEventing.
 */
public abstract class FaceADayInjector {
    public static void setNavigator(FaceADayFragment fragment, DialogNavigator dialogNavigator) {
        fragment.dialogNavigator = dialogNavigator;
    }

    public static void setDialogDelegate(FaceADayFragment fragment, DatabaseManager databaseManager) {
        fragment.databaseManager = databaseManager;
    }

    public static void setTimeProvider(FaceADayFragment fragment, RxEventing rxEventing) {
        fragment.eventBus = rxEventing;
    }
}
