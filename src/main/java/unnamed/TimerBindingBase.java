/*
 * Forwards the timer screen's views unchanged to FragmentTimerBinding and adds no members, so it
 * behaves as its parent does.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The name TimerBinding extends for FragmentTimerBinding.
 */
public abstract class TimerBindingBase extends FragmentTimerBinding {
    /**
     * Takes the root view, the observed-field count and thirteen views, and hands them to the
     * parent in the same order; swapping two arguments of the same view type would still compile
     * but bind the wrong view.
     */
    public TimerBindingBase(Object bindingComponent, View root, int localFieldCount, TextView timerLayout,
                            ImageView downChevron, TextView toggleView, TextView durationText,
                            ConstraintLayout infoTextTimerLayout, TextView elapsedTimeText, ConstraintLayout trackerLabel,
                            TextView toggleContainer, ConstraintLayout overviewTextLayout, TextView startTimeText,
                            ToggleButton toggleButton, TextView actionText, ConstraintLayout actionLayout) {
        super(bindingComponent, root, localFieldCount, timerLayout, downChevron, toggleView, durationText,
                infoTextTimerLayout, elapsedTimeText, trackerLabel, toggleContainer, overviewTextLayout, startTimeText,
                toggleButton, actionText, actionLayout);
    }
}
