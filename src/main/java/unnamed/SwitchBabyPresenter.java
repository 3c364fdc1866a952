package unnamed;

import com.hp.babyplus.baby20.Lifecycle2;

import java.util.ArrayList;

/** Lists the stored babies for the switch-baby screen (SwitchBabyItemsProvider). */
public interface SwitchBabyPresenter extends Lifecycle2 {
    ArrayList getSwitchBabyItems(AddChildScreen.SwitchBabyClickListener switchBabyClickListener);

    // No work on start or stop.
    abstract class Defaults {
        public static void startLifecycle(SwitchBabyPresenter presenter) {
        }

        public static void stopLifecycle(SwitchBabyPresenter presenter) {
        }
    }
}
