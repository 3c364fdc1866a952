/*
 * Binds a timer screen to a TimerContract presenter. Four observable fields of the presenter drive
 * the tracker label's visibility, the start and elapsed time texts, and the stopped or running
 * look. Clicks on four views call back into the presenter or a TimerView. Dirty bits 1, 2, 4 and 8
 * follow observable slots 0 to 3, bit 16 the presenter, bit 32 the timer state and bit 64 a full
 * invalidate. executeBindings takes and clears these bits under the lock, recomputes only the
 * groups whose mask overlaps them, and re-subscribes to the presenter's current fields through
 * updateRegistration.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.hp.babyapp.R;
import com.hp.babyplus.baby20.tracking.timer.TimerContract;
import com.hp.babyplus.baby20.tracking.timer.TimerPresenter;
import com.hp.babyplus.model.TrackerType;
import androidx.core.content.ContextCompat;

public class TimerBinding extends TimerBindingBase implements ClickCallback.Listener {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    /**
     * Setters, change handlers and executeBindings read and write these bits under this object's
     * monitor.
     */
    public long mDirtyFlags;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Untagged views with ids take slots 11, 12 and 13 of the 14-slot bindings array. The
        // other eleven slots come from the views whose tags the constructor clears.
        sparseIntArray.put(R.id.downChevron, 11);
        sViewsWithIds.put(R.id.overviewTextLayout, 12);
        sViewsWithIds.put(R.id.infoTextTimerLayout, 13);
    }

    public TimerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public TimerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots that executeBindings registers, numbered 0 to 3.
        super(bindingComponent, root, 4, (TextView) bindings[10], (ImageView) bindings[11], (TextView) bindings[4], (TextView) bindings[6], (ConstraintLayout) bindings[13], (TextView) bindings[7], (ConstraintLayout) bindings[1], (TextView) bindings[3], (ConstraintLayout) bindings[12], (TextView) bindings[2], (ToggleButton) bindings[8], (TextView) bindings[9], (ConstraintLayout) bindings[5]);
        this.mDirtyFlags = -1;
        this.timerLayout.setTag(null);
        this.toggleView.setTag(null);
        this.durationText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.elapsedTimeText.setTag(null);
        this.trackerLabel.setTag(null);
        this.toggleContainer.setTag(null);
        this.startTimeText.setTag(null);
        this.toggleButton.setTag(null);
        this.actionText.setTag(null);
        this.actionLayout.setTag(null);
        setRootTag(root);
        // Each ClickCallback carries the source id that onItemClick switches on. As wired in
        // executeBindings, id 2 is the toggle view, 3 the toggle button, 4 the timer layout and 1
        // the tracker label. They exist before invalidateAll queues the first pass, which attaches
        // them.
        this.mCallback5 = new ClickCallback(this, 2);
        this.mCallback6 = new ClickCallback(this, 3);
        this.mCallback3 = new ClickCallback(this, 4);
        this.mCallback4 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 alone triggers a full rebind, because every group mask in executeBindings
            // (80, 81, 82, 84, 88, 95 and the listener mask 64) includes it.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 72 takes the presenter and id 108 the timer state. Any other id is refused with
        // false.
        if (72 == variableId) {
            setTimerPresenter((TimerContract) variable);
        } else if (108 != variableId) {
            return false;
        } else {
            setTimerState((TimerView) variable);
        }
        return true;
    }

    @Override
    public void setTimerPresenter(TimerContract timerPresenter) {
        this.mTimerPresenter = timerPresenter;
        synchronized (this) {
            // Bit 16 is in every group mask except the listener mask. A new presenter therefore
            // recomputes all derived values and re-registers its observable fields.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setTimerState(TimerView timerState) {
        this.mTimerState = timerState;
        synchronized (this) {
            // Bit 32 is in none of the masks in executeBindings, so a new timer state updates no
            // view. It is only read when the tracker label is clicked.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls, whatever the handler names say: 0 is
        // session visibility, 1 start time text, 2 elapsed time text and 3 session state. The
        // handlers set bits 1, 2, 4 and 8 respectively.
        if (localFieldId == 0) {
            return onChangeElapsedTime((ObservableField) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeInfoText((ObservableField) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeStartTime((ObservableField) object, fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onChangeSessionStart((ObservableField) object, fieldId);
    }

    public final boolean onChangeElapsedTime(ObservableField observableField, int fieldId) {
        // Field id 0 is the whole-object change an ObservableField reports from set. Other ids are
        // ignored, and false tells the caller nothing was marked.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeStartTime(ObservableField observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeInfoText(ObservableField observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeSessionStart(ObservableField observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Null targets are skipped, so a click before the presenter or timer state is set does
     * nothing. Unknown source ids are ignored.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackView) {
        if (sourceId == 1) {
            TimerView timerView = this.mTimerState;
            if (timerView != null) {
                timerView.onTabSelected();
            }
        } else if (sourceId == 2) {
            TimerContract timerPresenter = this.mTimerPresenter;
            if (timerPresenter != null) {
                timerPresenter.pickStartTime();
            }
        } else if (sourceId == 3) {
            TimerContract timerPresenter2 = this.mTimerPresenter;
            if (timerPresenter2 != null) {
                timerPresenter2.onToggleClicked(callbackView);
            }
        } else if (sourceId == 4) {
            TimerContract timerPresenter3 = this.mTimerPresenter;
            if (timerPresenter3 != null) {
                timerPresenter3.openManualEntry();
            }
        }
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Locals keep their defaults (0, null or false) when their group is not dirty. Each view
        // setter below runs only under the same mask that computed its value.
        TimerContract timerPresenter = this.mTimerPresenter;
        int sessionVisibility = 0;
        int trackerIcon = 0;
        String startTime = null;
        String elapsedTime = null;
        boolean stopped = false;
        Drawable timerBackground = null;
        int runningVisibility = 0;
        int actionTextColor = 0;
        Drawable actionBackground = null;
        int durationTextColor = 0;
        boolean checked = false;
        int actionTextRes = 0;
        int elapsedTimeColor = 0;
        int toggleContainerVisibility = 0;
        // 95 is the union of the group masks 80, 81, 82, 84 and 88, so this one test skips every
        // presenter read when no group is dirty.
        if ((j & 95) != 0) {
            if ((j & 81) != 0) {
                // Registering slot 0 even with a null presenter drops any listener left on a
                // previous presenter's field.
                ObservableField sessionVisibilityField = timerPresenter != null ? timerPresenter.getSessionVisibility() : null;
                updateRegistration(0, sessionVisibilityField);
                // safeUnbox turns a missing field or a null value into 0, which is View.VISIBLE.
                sessionVisibility = ViewDataBinding.safeUnbox(sessionVisibilityField != null ? (Integer) sessionVisibilityField.get() : null);
            }
            if ((j & 80) != 0) {
                // Only TrackerType.SLEEPING picks the sleep icon. Any other type, or a null
                // presenter, picks the crying icon.
                boolean sleeping = (timerPresenter != null ? timerPresenter.getTrackerType() : null) == TrackerType.SLEEPING;
                if ((j & 80) != 0) {
                    if (sleeping) {
                        j |= 4096;
                    } else {
                        j |= 2048;
                    }
                }
                trackerIcon = sleeping ? R.drawable.ic_sleep : R.drawable.ic_crying;
            }
            if ((j & 82) != 0) {
                ObservableField startTimeField = timerPresenter != null ? timerPresenter.getStartTimeText() : null;
                updateRegistration(1, startTimeField);
                if (startTimeField != null) {
                    startTime = (String) startTimeField.get();
                }
            }
            if ((j & 84) != 0) {
                ObservableField elapsedTimeField = timerPresenter != null ? timerPresenter.getElapsedTimeText() : null;
                updateRegistration(2, elapsedTimeField);
                if (elapsedTimeField != null) {
                    elapsedTime = (String) elapsedTimeField.get();
                }
            }
            if ((j & 88) != 0) {
                ObservableField sessionStateField = timerPresenter != null ? timerPresenter.getSessionState() : null;
                updateRegistration(3, sessionStateField);
                // A null field or a null value counts as not stopped, so the running look is
                // shown.
                stopped = (sessionStateField != null ? (TimerPresenter.SessionState) sessionStateField.get() : null)
                        == TimerPresenter.SessionState.STOPPED;
                if ((j & 88) != 0) {
                    if (stopped) {
                        j |= 357909760;
                    } else {
                        j |= 178954880;
                    }
                }
                // Stopped shows the primary-coloured set with the start label and the toggle
                // container. Running shows the pink set with the stop label, a checked toggle
                // button, and the toggle view, elapsed text and start text.
                timerBackground = ContextCompat.getDrawable(this.timerLayout.getContext(),
                        stopped ? R.drawable.primary_button_background : R.drawable.pink_button_background);
                runningVisibility = stopped ? View.GONE : View.VISIBLE;
                actionTextColor = stopped ? ViewDataBinding.getColorFromResource(this.actionText, R.color.colorPrimary)
                        : ViewDataBinding.getColorFromResource(this.actionText, R.color.x_pink);
                actionBackground = ContextCompat.getDrawable(this.actionLayout.getContext(),
                        stopped ? R.drawable.light_primary_button_background : R.drawable.light_pink_button_background);
                durationTextColor = stopped ? ViewDataBinding.getColorFromResource(this.durationText, R.color.colorPrimary)
                        : ViewDataBinding.getColorFromResource(this.durationText, R.color.x_pink);
                checked = !stopped;
                actionTextRes = stopped ? R.string.start : R.string.stop;
                elapsedTimeColor = stopped ? ViewDataBinding.getColorFromResource(this.elapsedTimeText, R.color.colorPrimary)
                        : ViewDataBinding.getColorFromResource(this.elapsedTimeText, R.color.x_pink);
                toggleContainerVisibility = stopped ? View.VISIBLE : View.GONE;
            }
        }
        // The presenter's duration label is read only when bit 134217728 is set, which the
        // not-stopped branch above adds to j. A stopped session shows tap_to_start_timer instead,
        // and outside the session-state group the value is zeroed and never applied.
        int durationTextRes = (j & 134217728) != 0 && timerPresenter != null ? timerPresenter.getDurationLabel() : 0;
        if ((j & 88) != 0) {
            if (stopped) {
                durationTextRes = R.string.tap_to_start_timer;
            }
        } else {
            durationTextRes = 0;
        }
        // These views update only when the presenter or its session state changed (mask 88). On
        // the first pass, bit 64 also makes this true.
        if ((j & 88) != 0) {
            ViewBindingAdapter.setBackground(this.timerLayout, timerBackground);
            this.toggleView.setVisibility(runningVisibility);
            this.durationText.setText(durationTextRes);
            this.durationText.setTextColor(durationTextColor);
            this.elapsedTimeText.setTextColor(elapsedTimeColor);
            this.elapsedTimeText.setVisibility(runningVisibility);
            this.toggleContainer.setVisibility(toggleContainerVisibility);
            this.startTimeText.setVisibility(runningVisibility);
            CompoundButtonBindingAdapter.setChecked(this.toggleButton, checked);
            this.actionText.setText(actionTextRes);
            this.actionText.setTextColor(actionTextColor);
            ViewBindingAdapter.setBackground(this.actionLayout, actionBackground);
        }
        // Listeners are attached only on a full invalidate, bit 64. They read the presenter and
        // timer state at click time, so later changes to either need no rewiring.
        if ((j & 64) != 0) {
            this.timerLayout.setOnClickListener(this.mCallback3);
            this.toggleView.setOnClickListener(this.mCallback5);
            this.trackerLabel.setOnClickListener(this.mCallback4);
            this.toggleButton.setOnClickListener(this.mCallback6);
        }
        // Each remaining view updates under its own slot mask, so a change to one observable field
        // refreshes only that view. For example, the elapsed time text sets bit 4, which matches
        // mask 84 here.
        if ((84 & j) != 0) {
            TextViewBindingAdapter.setText(this.elapsedTimeText, elapsedTime);
        }
        if ((j & 81) != 0) {
            this.trackerLabel.setVisibility(sessionVisibility);
        }
        if ((j & 82) != 0) {
            TextViewBindingAdapter.setText(this.startTimeText, startTime);
        }
        if ((j & 80) != 0) {
            // Receives the icon chosen from the tracker type whenever the presenter changes or on
            // a full invalidate.
            ViewBindings.setToggleBackgroundRes(this.toggleButton, trackerIcon);
        }
    }
}
