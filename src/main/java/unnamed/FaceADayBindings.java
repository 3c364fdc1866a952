/*
 * Static helpers that inject six collaborators into a BaseFaceADayFragment by assigning its public
 * fields directly. Each setter replaces exactly one field and does nothing else, so a null
 * argument clears that field and the calls can come in any order.
 */
package unnamed;

import com.hp.babyplus.baby20.memories.faceaday.BaseFaceADayFragment;
import com.hp.babyplus.baby20.navigation.DialogNavigator;

public abstract class FaceADayBindings {

    public static void setBabyPlusAnalytics(BaseFaceADayFragment view, BabyPlusAnalytics value) {
        view.babyPlusAnalytics = value;
    }

    public static void setDatabaseManager(BaseFaceADayFragment view, DatabaseManager value) {
        // The value goes into the field babyRoomDatabaseManager, whose name differs from the
        // setter's.
        view.babyRoomDatabaseManager = value;
    }

    public static void setListViewModel(BaseFaceADayFragment view, ListViewModel listViewModel) {
        view.listViewModel = listViewModel;
    }

    public static void setDialogNavigator(BaseFaceADayFragment view, DialogNavigator dialogNavigator) {
        view.dialogNavigator = dialogNavigator;
    }

    public static void setFaceADayGridAdapter(BaseFaceADayFragment view, FaceADayGridAdapter faceADayGridAdapter) {
        view.faceADayGridAdapter = faceADayGridAdapter;
    }

    public static void setRxEventing(BaseFaceADayFragment view, RxEventing rxEventing) {
        view.rxEventing = rxEventing;
    }

}
