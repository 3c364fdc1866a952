/*
 * Static helpers, shaped as extension receivers, that hand collaborators to a CustomDateView by
 * writing its public fields directly. The repository goes into databaseManager and the picker
 * helper into dateTimePickerHelper.
 */
package unnamed;

import com.hp.babyplus.baby20.utils.CustomDateView;
import com.hp.babyplus.baby20.utils.DateTimePickerHelper;

import org.jetbrains.annotations.NotNull;

public abstract class CustomDateViewBinder {
    public static void setDateState(@NotNull CustomDateView $this$setDateState, @NotNull BabyDataRepository dateState) {
        $this$setDateState.databaseManager = dateState;
    }

    public static void setDateHelper(@NotNull CustomDateView $this$setDateHelper, @NotNull DateTimePickerHelper dateHelper) {
        $this$setDateHelper.dateTimePickerHelper = dateHelper;
    }
}
