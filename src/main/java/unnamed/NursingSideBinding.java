/*
 * Binds one nursing-side toggle layout. Typed setters and observable fields set bits in
 * mDirtyFlags, requestRebind schedules executeBindings, and that pass reads a snapshot of the bits
 * to refresh only the affected views. The toggle is checked when its side equals the view model's
 * selected side or when checked is true. The side text shows the left or right duration text
 * depending on side, and the tracker type chooses whether the amount view or the side text is
 * visible. Toggle clicks go through onItemClick to the listener.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import com.hp.babyplus.baby20.utils.CustomAmountView;
import com.hp.babyplus.model.NursingSide;
import com.hp.babyplus.model.TrackerType;

public class NursingSideBinding extends NursingSideBindingBase implements ClickCallbackListener.ClickCallback {
    /**
     * Both null: mapBindings finds all four views by binding tag, with no included layouts and no
     * views looked up by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final ConstraintLayout container;
    /**
     * Bit mask of pending work, changed under this object's lock after construction. Bits 1, 2, 4
     * and 8 are the observable fields with local ids 0 to 3; bits 16 to 512 are checked,
     * sideModel, trackerDetails, side, text and listener; 1024 forces a full pass. executeBindings
     * ORs higher bits into its local copy to mark the branches it has chosen.
     */
    public long mDirtyFlags;
    /**
     * Relays toggle clicks to onItemClick with source id 1.
     */
    public final View.OnClickListener clickListener;

    public NursingSideBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    /**
     * bindings holds the container, toggle, side text and amount view at indices 0 to 3, and the
     * super call reserves 4 observable field slots.
     */
    public NursingSideBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 4, (CustomAmountView) bindings[3], (ToggleButton) bindings[1], (TextView) bindings[2]);
        // invalidateAll below overwrites this with only the full-pass bit 1024, and that one bit
        // passes every guard in executeBindings, so the first pass binds everything.
        this.mDirtyFlags = -1;
        // Clears the tags that mapBindings used to find the views, now that the views are held in
        // fields.
        this.amountView.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.sideToggle.setTag(null);
        this.sideText.setTag(null);
        setRootTag(view);
        this.clickListener = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    /**
     * Each onChange method ignores sub-property changes (fieldId other than 0) and returns false;
     * for a change to the whole field it sets that field's dirty bit and returns true, which asks
     * for a rebind.
     */
    public final boolean onChangeLeftSideText(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 1 tracks the right duration text, which is registered as local field 0 only while side
     * is not LEFT.
     */
    public final boolean onChangeOtherSideText(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeTrackerType(ObservableField<TrackerType> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeSelectedSide(ObservableField<NursingSide> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Routes by the local id given to updateRegistration in executeBindings: 0 is the right
     * duration text, 1 the tracker type, 2 the selected side and 3 the left duration text; any
     * other id is not handled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeOtherSideText((ObservableField) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeTrackerType((ObservableField) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeSelectedSide((ObservableField) object, fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onChangeLeftSideText((ObservableField) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps numeric variable ids to the typed setters, using the same ids each setter passes to
        // notifyPropertyChanged; an unknown id returns false to report that it was not consumed.
        if (39 == variableId) {
            setChecked((Boolean) variable);
        } else if (22 == variableId) {
            setSideModel((NursingSideViewModel) variable);
        } else if (80 == variableId) {
            setTrackerDetails((TrackerDetails) variable);
        } else if (69 == variableId) {
            setSide((NursingSide) variable);
        } else if (94 == variableId) {
            setText((String) variable);
        } else if (108 != variableId) {
            return false;
        } else {
            setListener((NursingSideListener) variable);
        }
        return true;
    }

    /**
     * Each setter stores the value, sets its own dirty bit under the lock, notifies observers of
     * that property and schedules executeBindings; the view model uses bit 32.
     */
    @Override
    public void setSideModel(NursingSideViewModel nursingSideViewModel) {
        this.sideModel = nursingSideViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setChecked(Boolean bool) {
        this.checked = bool;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setSide(NursingSide nursingSide) {
        this.side = nursingSide;
        synchronized (this) {
            // Bit 128 feeds both the selected-side comparison and the choice between left and
            // right duration text.
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void setTrackerDetails(TrackerDetails trackerDetails) {
        this.trackerDetails = trackerDetails;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public void setText(String str) {
        this.text = str;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public void setListener(NursingSideListener nursingSideListener) {
        // Bit 512 enters no guard in executeBindings, because the listener is read only when a
        // click arrives.
        this.listener = nursingSideListener;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Reads listener and side once into locals. A click before any listener is set is dropped,
        // and side may still be null when it is passed on.
        NursingSideListener nursingSideListener = this.listener;
        NursingSide nursingSide = this.side;
        if (nursingSideListener != null) {
            nursingSideListener.onNursingSideSelected(view, nursingSide, true);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits together, so a change made while this pass runs sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean checkedValue = this.checked;
        NursingSideViewModel nursingSideViewModel = this.sideModel;
        TrackerDetails trackerDetailsValue = this.trackerDetails;
        NursingSide nursingSide = this.side;
        String label = this.text;
        NursingSide selectedSide;
        // 1204 covers the full pass, side, view model, checked and the selected-side field. The
        // view model's selected-side field is registered again as local field 2, so later changes
        // to it reach onChangeSelectedSide.
        if ((dirtyFlags & 1204) != 0) {
            ObservableField<NursingSide> selectedSideField = nursingSideViewModel != null ? nursingSideViewModel.getNursingSide() : null;
            updateRegistration(2, selectedSideField);
            if (selectedSideField != null) {
                selectedSide = selectedSideField.get();
            } else {
                selectedSide = null;
            }
        } else {
            selectedSide = null;
        }
        // 1090 covers the full pass, trackerDetails and the tracker-type field. For example,
        // EXPRESSING gives amountVisibility 0 (visible) and sideTextVisibility 8 (gone), and any
        // other type or a null field gives the reverse.
        long trackerTypeFlags = dirtyFlags & 1090;
        int sideTextVisibility;
        int amountVisibility;
        if (trackerTypeFlags != 0) {
            ObservableField<TrackerType> trackerTypeField = trackerDetailsValue != null ? trackerDetailsValue.getTrackerTypeField() : null;
            updateRegistration(1, trackerTypeField);
            boolean expressing;
            if ((trackerTypeField != null ? trackerTypeField.get() : null) == TrackerType.EXPRESSING) {
                expressing = true;
            } else {
                expressing = false;
            }
            if (trackerTypeFlags != 0) {
                if (expressing) {
                    dirtyFlags |= 81920;
                } else {
                    dirtyFlags |= 40960;
                }
            }
            // The amount view shows only while expressing, the side text otherwise.
            int hiddenWhenExpressing = 8;
            int shownWhenExpressing;
            if (expressing) {
                shownWhenExpressing = 0;
            } else {
                shownWhenExpressing = 8;
            }
            if (!expressing) {
                hiddenWhenExpressing = 0;
            }
            sideTextVisibility = hiddenWhenExpressing;
            amountVisibility = shownWhenExpressing;
        } else {
            // Both stay 0 here, but the views are touched only under the same 1090 guard, so these
            // values are never applied.
            sideTextVisibility = 0;
            amountVisibility = 0;
        }
        boolean isSelectedSide;
        boolean isLeftSide;
        if ((dirtyFlags & 1213) != 0) {
            if ((dirtyFlags & 1204) != 0) {
                // Compares enum constants by identity, so this is true only for the same constant;
                // a null side with a null selected side also counts as equal.
                if (nursingSide == selectedSide) {
                    isSelectedSide = true;
                } else {
                    isSelectedSide = false;
                }
                if ((dirtyFlags & 1204) != 0) {
                    if (isSelectedSide) {
                        // 1048576 marks the selected branch and 524288 the other one; only the
                        // latter lets checked be read below.
                        dirtyFlags |= 1048576;
                    } else {
                        dirtyFlags |= 524288;
                    }
                }
            } else {
                isSelectedSide = false;
            }
            if ((dirtyFlags & 1193) != 0) {
                // LEFT picks the left duration text (bit 262144); any other side, null included,
                // picks the right one (bit 131072).
                if (nursingSide == NursingSide.LEFT) {
                    isLeftSide = true;
                } else {
                    isLeftSide = false;
                }
                if ((dirtyFlags & 1193) != 0) {
                    if (isLeftSide) {
                        dirtyFlags |= 262144;
                    } else {
                        dirtyFlags |= 131072;
                    }
                }
            } else {
                isLeftSide = false;
            }
        } else {
            isLeftSide = false;
            isSelectedSide = false;
        }
        boolean checkedUnboxed = false;
        // checked is consulted only when this side is not the selected one; safeUnbox turns a null
        // Boolean into false.
        if ((dirtyFlags & 524288) != 0) {
            checkedUnboxed = ViewDataBinding.safeUnbox(checkedValue);
        }
        String sideLabel;
        String leftSideLabel;
        // Only one of the two duration fields is read and registered, chosen by the left or right
        // bit set above.
        if ((dirtyFlags & 393216) != 0) {
            if ((dirtyFlags & 131072) != 0) {
                ObservableField<String> otherSideField = nursingSideViewModel != null ? nursingSideViewModel.getRightDurationText() : null;
                updateRegistration(0, otherSideField);
                sideLabel = otherSideField != null ? otherSideField.get() : null;
            } else {
                sideLabel = null;
            }
            if ((dirtyFlags & 262144) != 0) {
                ObservableField<String> leftSideField = nursingSideViewModel != null ? nursingSideViewModel.getLeftDurationText() : null;
                updateRegistration(3, leftSideField);
                leftSideLabel = leftSideField != null ? leftSideField.get() : null;
            } else {
                leftSideLabel = null;
            }
        } else {
            leftSideLabel = null;
            sideLabel = null;
        }
        // Example: side RIGHT keeps the right duration text in sideLabel, and side LEFT swaps in
        // the left duration text.
        if ((dirtyFlags & 1193) != 0) {
            if (isLeftSide) {
                sideLabel = leftSideLabel;
            }
        } else {
            sideLabel = null;
        }
        boolean toggleChecked;
        // toggleChecked equals isSelectedSide or checked. Example: selected side LEFT, side RIGHT
        // and checked true give a checked toggle; side LEFT gives a checked toggle whatever
        // checked holds.
        if ((dirtyFlags & 1204) != 0) {
            if (isSelectedSide) {
                checkedUnboxed = true;
            }
            if ((dirtyFlags & 1204) != 0) {
                if (checkedUnboxed) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
            toggleChecked = checkedUnboxed;
        } else {
            toggleChecked = false;
        }
        if ((dirtyFlags & 1090) != 0) {
            this.amountView.setVisibility(amountVisibility);
            this.sideText.setVisibility(sideTextVisibility);
        }
        // The background and click listener are set only on a full pass, because neither depends
        // on a bound variable.
        if ((1024 & dirtyFlags) != 0) {
            ViewBindings.setToggleBackgroundRes(this.sideToggle, com.hp.babyapp.R.drawable.ic_nursing);
            this.sideToggle.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 1204) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.sideToggle, toggleChecked);
        }
        if ((1280 & dirtyFlags) != 0) {
            // The same label goes to the current text and to both the on and off texts, so
            // checking the toggle does not change what it reads.
            TextViewUtils.setTextIfChanged(this.sideToggle, label);
            this.sideToggle.setTextOff(label);
            this.sideToggle.setTextOn(label);
        }
        if ((1193 & dirtyFlags) != 0) {
            TextViewUtils.setTextIfChanged(this.sideText, sideLabel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1024;
        }
        requestRebind();
    }
}
