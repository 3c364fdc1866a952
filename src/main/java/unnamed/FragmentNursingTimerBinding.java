/*
 * Binds the nursing timer views to a NursingSideViewModel, with taps going to a presenter and a
 * ScreenController. The constructor groups each side's three views into a Side and attaches every
 * click listener once; each listener reads presenter or controller at tap time and does nothing
 * while it is null. setViewState and any change in the five observed fields set the dirty bit and
 * request a rebind. executeBindings then re-registers the fields and rewrites times, status, start
 * time and toggles.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.hp.babyapp.R;
import com.hp.babyplus.model.NursingSide;

import java.text.DateFormat;
import java.util.Date;

/**
 * Binds fragment_nursing_timer to the timer's view state: the side times, the status line and the
 * start time follow the observed fields; taps go to the controller (sides, stop, reset, overview)
 * and the presenter (start time, manual entry).
 */
public class FragmentNursingTimerBinding extends NursingTimerFragmentBinding {
    /**
     * Indices 1 to 12 must match the casts in the private constructor; 13 in mapBindings is the
     * array length.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.left_side, 1);
        sViewsWithIds.put(R.id.left_toggle, 2);
        sViewsWithIds.put(R.id.left_time, 3);
        sViewsWithIds.put(R.id.right_side, 4);
        sViewsWithIds.put(R.id.right_toggle, 5);
        sViewsWithIds.put(R.id.right_time, 6);
        sViewsWithIds.put(R.id.timer_status, 7);
        sViewsWithIds.put(R.id.timer_start_time, 8);
        sViewsWithIds.put(R.id.timer_stop, 9);
        sViewsWithIds.put(R.id.timer_reset, 10);
        sViewsWithIds.put(R.id.timer_overview, 11);
        sViewsWithIds.put(R.id.timer_manual_entry, 12);
    }

    // Observed fields: 0 left elapsed, 1 right elapsed, 2 status text, 3 start time, 4 running side.
    private static final int FIELD_COUNT = 5;
    /**
     * -1 keeps hasPendingBindings true until the first pass; afterwards only bit 1 is ever set.
     */
    private long dirtyFlags = -1L;

    public FragmentNursingTimerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentNursingTimerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // FIELD_COUNT sizes registration slots 0 to 4, which executeBindings fills in the order
        // listed above.
        super(bindingComponent, root, FIELD_COUNT,
                new Side((View) bindings[1], (ToggleButton) bindings[2], (TextView) bindings[3]),
                new Side((View) bindings[4], (ToggleButton) bindings[5], (TextView) bindings[6]),
                (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10],
                (TextView) bindings[11], (TextView) bindings[12]);
        // Clears the tag that mapBindings used to find the root before setRootTag links the root
        // to this binding.
        root.setTag(null);
        setRootTag(root);
        // Both toggles go through onSideClicked, which differs only in the side passed.
        left.toggleButton.setOnClickListener(view -> onSideClicked(view, NursingSide.LEFT));
        right.toggleButton.setOnClickListener(view -> onSideClicked(view, NursingSide.RIGHT));
        startTimeText.setOnClickListener(view -> {
            if (presenter != null) {
                presenter.editStartTime();
            }
        });
        manualEntryButton.setOnClickListener(view -> {
            if (presenter != null) {
                presenter.openSessionDetails();
            }
        });
        stopButton.setOnClickListener(view -> {
            if (controller != null) {
                controller.showLoading();
            }
        });
        resetButton.setOnClickListener(view -> {
            if (controller != null) {
                controller.dismiss();
            }
        });
        overviewButton.setOnClickListener(view -> {
            if (controller != null) {
                controller.refresh();
            }
        });
        invalidateAll();
    }

    /** A tap always starts, pauses or switches through the presenter, so it counts as on. */
    private void onSideClicked(View view, NursingSide side) {
        if (controller != null) {
            controller.onNursingSideSelected(view, side, true);
        }
    }

    @Override
    public void setPresenter(NursingTimerPresenterContract presenter) {
        // No dirty bit is set, because no bound text depends on the presenter; the listeners pick
        // it up at tap time.
        this.presenter = presenter;
    }

    @Override
    public void setViewState(NursingSideViewModel viewState) {
        this.viewState = viewState;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setController(ScreenController controller) {
        this.controller = controller;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set only through the typed setters; any id returns false here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither id is read, so a change in any of the five fields reruns the whole pass.
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only bit 1 set.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * A null field or a null value counts as 0, so for example an unset start time takes the
     * prompt branch below.
     */
    private static long millis(ObservableField<Long> field) {
        Long value = field != null ? field.get() : null;
        return value != null ? value : 0L;
    }

    @Override
    protected void executeBindings() {
        // Cleared before reading, so a change made during the pass schedules another one.
        synchronized (this) {
            dirtyFlags = 0L;
        }
        NursingSideViewModel state = viewState;
        // With no view state the views keep their last texts.
        if (state == null) {
            return;
        }
        // Registering a new state's fields moves each slot off the previous state's field.
        updateRegistration(0, state.getLeftElapsedMillis());
        updateRegistration(1, state.getRightElapsedMillis());
        updateRegistration(2, state.getStatusText());
        updateRegistration(3, state.getNursingStartTime());
        updateRegistration(4, state.getRunningSide());
        left.timeText.setText(state.formatDuration(millis(state.getLeftElapsedMillis())));
        right.timeText.setText(state.formatDuration(millis(state.getRightElapsedMillis())));
        // Unlike the fields read through millis, the status text and running side fields must be
        // non-null here, as get is called on them directly.
        statusText.setText(state.getStatusText().get());
        long start = millis(state.getNursingStartTime());
        // A start above 0 is shown as a short time in the default locale inside start_time; 0 or
        // below shows the start_date_and_time prompt.
        startTimeText.setText(start > 0L
                ? getRoot().getContext().getString(R.string.start_time, DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(start)))
                : getRoot().getContext().getString(R.string.start_date_and_time));
        NursingSide running = state.getRunningSide().get();
        // At most one toggle is checked; a null running side unchecks both.
        left.toggleButton.setChecked(running == NursingSide.LEFT);
        right.toggleButton.setChecked(running == NursingSide.RIGHT);
    }
}
