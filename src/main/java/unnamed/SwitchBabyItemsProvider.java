/*
 * Builds the list rows for switching between active babies, one BabyListItem per baby returned by
 * the repository. Each row is marked with the currently selected baby id, its tracking state from
 * TimerPreferencesManager, and the total baby count. A baby whose row throws while being filled is
 * logged and left out, while the other rows are still built. start and stop only delegate to the
 * presenter defaults.
 */
package unnamed;

import android.content.Context;

import com.hp.babyplus.baby20.dao.IListItem;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchBabyItemsProvider implements SwitchBabyPresenter {
    public final Context context;
    public final BabyDataRepository databaseManager;
    public final TimerPreferencesManager timerPreferencesManager;

    public SwitchBabyItemsProvider(Context context, BabyDataRepository databaseManager, TimerPreferencesManager timerPreferencesManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(databaseManager, "databaseManager");
        Intrinsics.checkNotNullParameter(timerPreferencesManager, "timerPreferencesManager");
        this.context = context;
        this.databaseManager = databaseManager;
        this.timerPreferencesManager = timerPreferencesManager;
    }

    @Override
    public void start() {
        SwitchBabyPresenter.Defaults.startLifecycle(this);
    }

    @Override
    public void stop() {
        SwitchBabyPresenter.Defaults.stopLifecycle(this);
    }

    @Override
    public ArrayList getSwitchBabyItems(AddChildScreen.SwitchBabyClickListener switchBabyClickListener) {
        Intrinsics.checkNotNullParameter(switchBabyClickListener, "switchBabyClickListener");
        // The current id is read once, so every row compares against the same selection.
        List babies = this.databaseManager.getActiveBabies();
        int currentBabyId = this.databaseManager.getBabyId();
        ArrayList items = new ArrayList<>();
        int index = 0;
        for (Object element : babies) {
            int nextIndex = index + 1;
            // Guards against the int index wrapping negative. The index itself is not used
            // otherwise.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            BabyProfile baby = (BabyProfile) element;
            try {
                BabyListItem item = new BabyListItem(null, IListItem.Type.LIST_ITEM_SWITCH_CHILD_ITEM, null, 0, switchBabyClickListener, 12, null);
                item.setBabyName(baby.getName());
                // Upper-cases the first character, so "emma" becomes "Emma". An empty name makes
                // charAt(0) throw, and that baby is then skipped by the catch.
                item.setBabyName("" + Character.toUpperCase(item.getBabyName().charAt(0)) + item.getBabyName().subSequence(1, item.getBabyName().length()));
                item.setBabyAge(AgeCalculator.calculateAge(baby, this.context));
                item.setBabyId(baby.getPid());
                item.setSelectedBabyId(currentBabyId);
                item.setBabyPhoto(baby.getPhoto());
                // The count is the number of active babies, not the number of rows built, so it
                // stays the same even when a row is skipped.
                item.setCount(babies.size());
                item.setTracking(this.timerPreferencesManager.isTracking(baby.getPid()));
                items.add(item);
            } catch (Exception e) {
                // Failures are recorded and the loop continues, so one bad profile cannot empty
                // the list.
                CrashlyticsKt.recordThrowable(e);
            }
            index = nextIndex;
        }
        return items;
    }
}
