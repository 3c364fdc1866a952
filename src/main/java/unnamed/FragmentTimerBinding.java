/*
 * Declares the timer page's binding: thirteen view references set once in the constructor, plus
 * two variables, a TimerContract presenter and a TimerView state. A concrete subclass must store
 * those two and bind them through the abstract setters. The view fields are final, so the views
 * stay fixed for the binding's life, while the presenter and state can be replaced.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.tracking.timer.TimerContract;

/**
 * Views of the sleeping and crying timer page (fragment_soothing_timer): the start/stop toggle, the
 * elapsed and start times, the start-time edit, the manual entry and the overview link.
 */
public abstract class FragmentTimerBinding extends ViewDataBinding {
    public final TextView timerLayout;
    public final ImageView downChevron;
    public final TextView toggleView;
    public final TextView durationText;
    public final ConstraintLayout infoTextTimerLayout;
    public final TextView elapsedTimeText;
    public final ConstraintLayout trackerLabel;
    public final TextView toggleContainer;
    public final ConstraintLayout overviewTextLayout;
    public final TextView startTimeText;
    public final ToggleButton toggleButton;
    public final TextView actionText;
    public final ConstraintLayout actionLayout;
    /**
     * This class never assigns the presenter or the state, so both stay null until a subclass
     * stores them.
     */
    public TimerContract mTimerPresenter;
    public TimerView mTimerState;

    /**
     * The view arguments are assigned by position to the fields of the same names. A subclass that
     * passes them in another order gets mismatched fields, and only the parameter types are
     * checked.
     */
    public FragmentTimerBinding(Object bindingComponent, View root, int localFieldCount, TextView timerLayout,
                                ImageView downChevron, TextView toggleView, TextView durationText,
                                ConstraintLayout infoTextTimerLayout, TextView elapsedTimeText, ConstraintLayout trackerLabel,
                                TextView toggleContainer, ConstraintLayout overviewTextLayout, TextView startTimeText,
                                ToggleButton toggleButton, TextView actionText, ConstraintLayout actionLayout) {
        // localFieldCount tells ViewDataBinding how many observable slots the subclass may
        // register.
        super(bindingComponent, root, localFieldCount);
        this.timerLayout = timerLayout;
        this.downChevron = downChevron;
        this.toggleView = toggleView;
        this.durationText = durationText;
        this.infoTextTimerLayout = infoTextTimerLayout;
        this.elapsedTimeText = elapsedTimeText;
        this.trackerLabel = trackerLabel;
        this.toggleContainer = toggleContainer;
        this.overviewTextLayout = overviewTextLayout;
        this.startTimeText = startTimeText;
        this.toggleButton = toggleButton;
        this.actionText = actionText;
        this.actionLayout = actionLayout;
    }

    /**
     * Both setters are abstract, so the concrete binding decides whether setting a value schedules
     * a rebind.
     */
    public abstract void setTimerPresenter(TimerContract timerPresenter);

    public abstract void setTimerState(TimerView timerState);
}
