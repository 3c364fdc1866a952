/*
 * Abstract binding for the timer screen. The constructor receives each view already found and
 * stores it in a final field, with the two breasts grouped as Side objects. The three layout
 * variables are set through abstract setters that a subclass implements.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the breastfeeding timer page (fragment_nursing_timer): one toggle and time per side,
 * the status line, the start time and the stop, reset and overview actions.
 */
public abstract class NursingTimerFragmentBinding extends ViewDataBinding {
    public final Side left;
    public final Side right;
    public final TextView statusText;
    public final TextView startTimeText;
    public final TextView stopButton;
    public final TextView resetButton;
    public final TextView overviewButton;
    public final TextView manualEntryButton;
    /**
     * These fields are null until the subclass's setters assign them; this class never writes
     * them.
     */
    public NursingTimerPresenterContract presenter;
    /**
     * The same NursingSideViewModel type that the timer presenter exposes through getViewState.
     */
    public NursingSideViewModel viewState;
    public ScreenController controller;

    /** One breast: its toggle and its elapsed time, inside the view that holds them. */
    public static final class Side {
        public final View root;
        public final ToggleButton toggleButton;
        public final TextView timeText;

        public Side(View root, ToggleButton toggleButton, TextView timeText) {
            this.root = root;
            this.toggleButton = toggleButton;
            this.timeText = timeText;
        }

        public View getRoot() {
            return root;
        }

        public ToggleButton getToggleButton() {
            return toggleButton;
        }
    }

    public NursingTimerFragmentBinding(Object bindingComponent, View root, int localFieldCount, Side left, Side right,
                                       TextView statusText, TextView startTimeText, TextView stopButton, TextView resetButton,
                                       TextView overviewButton, TextView manualEntryButton) {
        // localFieldCount, the number of observed fields, goes to the base class unchanged.
        super(bindingComponent, root, localFieldCount);
        this.left = left;
        this.right = right;
        this.statusText = statusText;
        this.startTimeText = startTimeText;
        this.stopButton = stopButton;
        this.resetButton = resetButton;
        this.overviewButton = overviewButton;
        this.manualEntryButton = manualEntryButton;
    }

    public abstract void setPresenter(NursingTimerPresenterContract presenter);

    public abstract void setViewState(NursingSideViewModel viewState);

    public abstract void setController(ScreenController controller);
}
