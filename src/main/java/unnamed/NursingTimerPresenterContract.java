package unnamed;

import androidx.databinding.ObservableField;

import com.hp.babyplus.baby20.Lifecycle2;
import com.hp.babyplus.model.NursingSide;

/**
 * Presenter side of the breastfeeding timer page (NursingTimerFragment, fragment_nursing_timer).
 */
public interface NursingTimerPresenterContract extends Lifecycle2 {
    NursingSideViewModel getViewState();

    /** The recorded nursing sessions that an edited start time must not overlap. */
    ObservableField getSessions();

    void onSideToggled(NursingSide side, boolean isOn);

    /** Ends the running session; it is stored only when save is true. */
    void onEndConfirmed(boolean save);

    void onResetRequested();

    void editStartTime();

    void openSessionDetails();

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void start(NursingTimerPresenterContract contract) {
            Lifecycle2.LifecycleDefaults.startLifecycle(contract);
        }

        public static void stop(NursingTimerPresenterContract contract) {
            Lifecycle2.LifecycleDefaults.stopLifecycle(contract);
        }
    }
}
