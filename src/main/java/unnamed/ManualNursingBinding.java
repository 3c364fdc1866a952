/*
 * Data-binding glue for a manual nursing entry form: it maps a 16-slot view array, holds two view
 * models (a NursingManualFragment and a TrackerDetails), and pushes their observable fields into
 * the notes box, two spinners, labels and two included side layouts. Each change is recorded as a
 * bit in mDirtyFlags, set by the two setters, by onFieldChange for the eleven local observables,
 * or by invalidateAll, after which requestRebind schedules executeBindings. executeBindings
 * snapshots and clears the bits, recomputes only the values whose masks hit, re-registers
 * listeners on the current observable fields, writes the views and then runs the two child
 * bindings. Text typed into the notes box and the two spinners flows back through three inverse
 * listeners, and a click on startLabel calls saveEntry.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.tracking.soothing.manual.ManualTrackerFragment;
import com.hp.babyplus.baby20.tracking.soothing.manual.NursingManualFragment;
import com.hp.babyplus.baby20.utils.CustomDateTimeView;
import com.hp.babyplus.baby20.utils.customviews.CustomMaterialSpinner;
import com.hp.babyplus.model.NursingSide;
import com.hp.babyplus.model.TrackerType;

public class ManualNursingBinding extends LayoutManualNursingBinding implements ClickCallbackListener.ClickCallback {

    /**
     * Slot 3 (totalLayout) includes two nursing_side_layout instances that land at slots 10 and
     * 11; 16 is the total number of slots mapped from the root.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout innerLayout;
    public final ConstraintLayout totalLayout;

    public final View.OnClickListener clickListener;
    public InverseBindingListener startTimeCallback;
    public InverseBindingListener rightSideCallback;
    public InverseBindingListener durationCallback;
    /**
     * Dirty bits: 1 through 256 for local observables 0 through 8, 512 and 1024 for local ids 9
     * and 10, 2048 for manualViewModel, 4096 for viewModel and 8192 for a full invalidate; writes
     * and the read-and-clear happen under the lock on this.
     */
    public long mDirtyFlags;

    static {
        includes = new ViewDataBinding.IncludedLayouts(16);
        includes.setIncludes(3, new String[]{"nursing_side_layout", "nursing_side_layout"},
                new int[]{10, 11},
                new int[]{R.layout.nursing_side_layout, R.layout.nursing_side_layout});
        // Views that carry IDs but no binding expressions, placed at slots 12 to 15 so the
        // constructor can cast them out of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollLayout, 12);
        sViewsWithIds.put(R.id.endDateTime, 13);
        sViewsWithIds.put(R.id.totalValueLayout, 14);
        sViewsWithIds.put(R.id.durationTextView, 15);
    }

    public ManualNursingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, sViewsWithIds));
    }

    public ManualNursingBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // The 11 passed up is the number of local observables, matching cases 0 to 10 in
        // onFieldChange; every cast depends on the slot order fixed by includes and sViewsWithIds.
        super(bindingComponent, root, 11
                , (EditText) bindings[9]
                , (ConstraintLayout) bindings[15]
                , (CustomDateTimeView) bindings[13]
                , (NursingSideBindingBase) bindings[10]
                , (CustomMaterialSpinner) bindings[1]
                , (NursingSideBindingBase) bindings[11]
                , (TextView) bindings[2]
                , (ScrollView) bindings[12]
                , (TextView) bindings[4]
                , (CustomDateTimeView) bindings[8]
                , (CustomMaterialSpinner) bindings[7]
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[14]
                , (TextView) bindings[6]
        );
        // Inverse binding for notesInput: copies its current text into manualViewModel's note
        // field, and does nothing when the view model or the field is null.
        this.startTimeCallback = new InverseBindingListener() {

            @Override
            public void onChange() {
                ObservableField noteField;
                String value0 = TextViewUtils.getText(ManualNursingBinding.this.notesInput);
                ManualTrackerFragment value = ManualNursingBinding.this.manualViewModel;
                if (value != null) {
                    noteField = value.getNoteField();
                    if (noteField != null) {
                        noteField.set(value0);
                    }
                }
            }
        };
        // Inverse binding for typeSpinner: its text is written into viewModel's typeText field,
        // with the same null guards.
        this.rightSideCallback = new InverseBindingListener() {

            @Override
            public void onChange() {
                ObservableField typeText;
                String value0 = TextViewUtils.getText(ManualNursingBinding.this.typeSpinner);
                TrackerDetails value = ManualNursingBinding.this.viewModel;
                if (value != null) {
                    typeText = value.getTypeText();
                    if (typeText != null) {
                        typeText.set(value0);
                    }
                }
            }
        };
        // Inverse binding for durationSpinner, feeding viewModel's durationText field.
        this.durationCallback = new InverseBindingListener() {

            @Override
            public void onChange() {
                ObservableField durationText;
                String value0 = TextViewUtils.getText(ManualNursingBinding.this.durationSpinner);
                TrackerDetails value = ManualNursingBinding.this.viewModel;
                if (value != null) {
                    durationText = value.getDurationText();
                    if (durationText != null) {
                        durationText.set(value0);
                    }
                }
            }
        };
        // Overwritten at the end of the constructor, where invalidateAll sets the flags to exactly
        // 8192.
        this.mDirtyFlags = -1L;
        ((EditText) bindings[9]).setTag(null);
        // Registers the included left-side binding as a child of this one; the right side follows
        // below.
        setContainedBinding(this.startBinding);
        this.innerLayout = (ConstraintLayout) bindings[0];
        this.innerLayout.setTag(null);
        this.totalLayout = (ConstraintLayout) bindings[3];
        this.totalLayout.setTag(null);
        this.typeSpinner.setTag(null);
        setContainedBinding(this.endBinding);
        this.startLabel.setTag(null);
        this.endLabel.setTag(null);
        this.endTime.setTag(null);
        this.durationSpinner.setTag(null);
        this.durationLabel.setTag(null);
        this.footerLabel.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to onItemClick, which ignores it.
        this.clickListener = new ClickCallbackListener(this, 1);
        // Sets the full-invalidate bit and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change from local id N sets dirty bit 2 to the power N; ids 0 to 8 are
        // ObservableFields registered in executeBindings and ids 9 and 10 carry
        // NursingSideBindingBase objects. Any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0: return onStartDateChanged((ObservableField) object, fieldId);
            case 1: return onLeftSideChanged((ObservableField) object, fieldId);
            case 2: return onRightSideChanged((ObservableField) object, fieldId);
            case 3: return onEndTimeChanged((ObservableField) object, fieldId);
            case 4: return onAmountChanged((ObservableField) object, fieldId);
            case 5: return onDurationChanged((ObservableField) object, fieldId);
            case 6: return onSaveTextChanged((ObservableField) object, fieldId);
            case 7: return onDateLabelChanged((ObservableField) object, fieldId);
            case 8: return onVisibilityChanged((ObservableField) object, fieldId);
            case 9: return onLeftLayoutChanged((NursingSideBindingBase) object, fieldId);
            case 10: return onRightLayoutChanged((NursingSideBindingBase) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Only variable ids 108 and 80 are handled here; any other id leaves the call unhandled
        // and returns false.
        if (108 == variableId) {
            setManualViewModel((NursingManualFragment) object);
        } else if (80 == variableId) {
            setViewModel((TrackerDetails) object);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(TrackerDetails object) {
        this.viewModel = object;
        synchronized(this) {
            this.mDirtyFlags |= 4096;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public void setManualViewModel(NursingManualFragment object) {
        this.manualViewModel = object;
        synchronized(this) {
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    public final boolean onRightLayoutChanged(NursingSideBindingBase rightLayout, int mDirtyFlag) {
        // Only a fieldId of 0 marks the binding dirty; any other property id is ignored and
        // returns false. The same rule holds for every handler below.
        if (mDirtyFlag == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1024;
            }
        }
        else return false;
        return true;
    }

    public final boolean onLeftLayoutChanged(NursingSideBindingBase leftLayout, int mDirtyFlag) {
        if (mDirtyFlag == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 512;
            }
        }
        else return false;
        return true;
    }

    public final boolean onAmountChanged(ObservableField amount, int mDirtyFlag) {
        // Local id 4 is the left amount field, so bit 16 reruns the mask-12304 step and
        // startBinding's hasAmount.
        if (mDirtyFlag == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16;
            }
        }
        else return false;
        return true;
    }

    public final boolean onLeftSideChanged(ObservableField leftSide, int mDirtyFlag) {
        // Local id 1 is the right amount field; bit 2 drives mask 12290 and endBinding's
        // hasAmount.
        if (mDirtyFlag == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2;
            }
        }
        else return false;
        return true;
    }

    public final boolean onRightSideChanged(ObservableField rightSide, int mDirtyFlag) {
        // Local id 2 is the endLabelText field; bit 4 drives mask 12292.
        if (mDirtyFlag == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4;
            }
        } else return false;
        return true;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // The save only happens when a fragment view model is set; sourceId and the view play no
        // part.
        NursingManualFragment value = this.manualViewModel;
        if (value != null) {
            value.saveEntry();
        }
    }

    public final boolean onStartDateChanged(ObservableField startDate, int mDirtyFlag) {
        // Local id 0 is the typeText field; bit 1 drives mask 12289 and the typeSpinner text.
        if (mDirtyFlag == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1;
            }
        } else return false;
        return true;
    }

    public final boolean onDurationChanged(ObservableField duration, int mDirtyFlag) {
        // Local id 5 is the durationText field; bit 32 drives mask 12320.
        if (mDirtyFlag == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 32;
            }
        } else return false;
        return true;
    }

    public final boolean onDateLabelChanged(ObservableField dateLabel, int mDirtyFlag) {
        // Local id 7 is the footerText field; bit 128 drives mask 12416.
        if (mDirtyFlag != 0) {
            return false;
        }
        synchronized(this) {

            this.mDirtyFlags = (this.mDirtyFlags | 128);
        }
        return true;
    }

    public final boolean onVisibilityChanged(ObservableField visibility, int mDirtyFlag) {
        // Local id 8 is the TrackerDetails tracker type field; bit 256 drives mask 12544, the date
        // label and the spinner visibility.
        if (mDirtyFlag != 0) {
            return false;
        }
        synchronized(this) {

            this.mDirtyFlags = (this.mDirtyFlags | 256);
        }
        return true;
    }

    private boolean onSaveTextChanged(ObservableField saveText, int mDirtyFlag) {
        // Local id 6 is the fragment's note field; bit 64 drives mask 10304 and the notes text.
        if (mDirtyFlag == 0) {
            synchronized(this) {

                this.mDirtyFlags = (this.mDirtyFlags | 64);
            }
        }else {
            return false;
        }
        return true;
    }

    private boolean onEndTimeChanged(ObservableField endTime, int mDirtyFlag) {
        // Local id 3 is the fragment's note max-length field; bit 8 drives mask 10248.
        if (mDirtyFlag == 0) {
            synchronized(this) {

                this.mDirtyFlags |= 8;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        // Snapshot and clear under the lock so a change that arrives while views are being written
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NursingManualFragment viewModel = this.manualViewModel;
        TrackerDetails trackerDetails = this.viewModel;
        int noteMaxLength;
        String noteText;
        String saveText;
        String valueLabel;
        // 10312 is 8192|2048|64|8: values read from the fragment are recomputed on a full
        // invalidate, a new fragment, or a change in local field 3 or 6.
        if ((mDirtyFlags & 10312L) != 0) {
            if ((mDirtyFlags & 10248L) != 0) {
                ObservableField noteMaxLengthField;
                if (viewModel != null) {
                    noteMaxLengthField = viewModel.getNoteMaxLengthField();
                } else {
                    noteMaxLengthField = null;
                }
                // Moves local listener 3 onto the current max-length field, or drops it when that
                // field is null, so later changes reach onEndTimeChanged.
                updateRegistration(3, noteMaxLengthField);
                // safeUnbox maps a missing Integer to 0, so a null fragment yields a max length of
                // 0.
                noteMaxLength = ViewDataBinding.safeUnbox(
                        noteMaxLengthField != null ? (Integer) noteMaxLengthField.get() : null);
            } else {
                noteMaxLength = 0;
            }
            if ((mDirtyFlags & 10304L) != 0) {
                ObservableField noteField;
                if (viewModel != null) {
                    noteField = viewModel.getNoteField();
                } else {
                    noteField = null;
                }
                // Local listener 6 follows the current note field; its changes come back as bit
                // 64.
                updateRegistration(6, noteField);
                if (noteField != null) {
                    noteText = (String) noteField.get();
                } else {
                    noteText = null;
                }
            } else {
                noteText = null;
            }
            if ((mDirtyFlags & 10240L) != 0) {
                // This tracker type comes from the fragment, and a null fragment counts as not a
                // feed; NURSING_FEED selects save_feed and the duration label, anything else
                // save_expression and amount.
                boolean isFeed = (viewModel != null ? viewModel.getTrackerType() : null) == TrackerType.NURSING_FEED;
                if ((mDirtyFlags & 10240L) != 0) {
                    if (isFeed) {
                        mDirtyFlags |= 655360L;
                    }
                    else {
                        mDirtyFlags |= 327680L;
                    }
                }
                saveText = this.startLabel.getResources().getString(isFeed ? R.string.save_feed : R.string.save_expression);
                int labelId;
                if (isFeed) {
                    labelId = R.string.duration;
                } else {
                    labelId = R.string.amount;
                }
                valueLabel = this.durationLabel.getResources().getString(labelId);
            } else {
                saveText = null;
                valueLabel = null;
            }
        } else {
            // These defaults only fill locals: every later view write that reads them is guarded
            // by a mask contained in 10312, so none of them reaches a view.
            noteMaxLength = 0;
            noteText = null;
            saveText = null;
            valueLabel = null;
        }
        String typeText;
        boolean hasRightAmount;
        String endLabelText;
        boolean hasLeftAmount;
        String durationText;
        int typeSelection;
        int durationSelection;
        String footerText;
        int dateLabelId;
        int durationVisibility;
        // 12727 is 8192|4096 plus bits 1, 2, 4, 16, 32, 128 and 256, which together cover every
        // value taken from TrackerDetails.
        if ((mDirtyFlags & 12727L) != 0) {
            if ((mDirtyFlags & 12289L) != 0) {
                ObservableField typeTextField;
                if (trackerDetails != null) {
                    typeTextField = trackerDetails.getTypeText();
                } else {
                    typeTextField = null;
                }
                // Local id 0 now watches the current typeText field.
                updateRegistration(0, typeTextField);
                if (typeTextField != null) {
                    typeText = (String) typeTextField.get();
                } else {
                    typeText = null;
                }
            } else {
                typeText = null;
            }
            if ((mDirtyFlags & 12290L) != 0) {
                ObservableField amount;
                if (trackerDetails != null) {
                    amount = trackerDetails.getRightAmount();
                } else {
                    amount = null;
                }
                updateRegistration(1, amount);
                // A null field or value unboxes to 0.0, so only a strictly positive amount counts:
                // null or 0.0 gives false, 1.5 gives true.
                double d = ViewDataBinding.safeUnbox(amount != null ? (Double) amount.get() : null);
                hasRightAmount = d > 0.0D;
            } else {
                hasRightAmount = false;
            }
            if ((mDirtyFlags & 12292L) != 0) {
                ObservableField endLabelField;
                if (trackerDetails != null) {
                    endLabelField = trackerDetails.getEndLabelText();
                } else {
                    endLabelField = null;
                }
                updateRegistration(2, endLabelField);
                if (endLabelField != null) {
                    endLabelText = (String) endLabelField.get();
                } else {
                    endLabelText = null;
                }
            } else {
                endLabelText = null;
            }
            if ((mDirtyFlags & 12304L) != 0) {
                ObservableField amount;
                if (trackerDetails != null) {
                    amount = trackerDetails.getLeftAmount();
                } else {
                    amount = null;
                }
                updateRegistration(4, amount);
                // Same strictly positive test as the right side, for the left amount watched as
                // local id 4.
                double d2 = ViewDataBinding.safeUnbox(amount != null ? (Double) amount.get() : null);
                hasLeftAmount = d2 > 0.0D;
            } else {
                hasLeftAmount = false;
            }
            if ((mDirtyFlags & 12320L) != 0) {
                ObservableField durationTextField;
                if (trackerDetails != null) {
                    durationTextField = trackerDetails.getDurationText();
                } else {
                    durationTextField = null;
                }
                updateRegistration(5, durationTextField);
                if (durationTextField != null) {
                    durationText = (String) durationTextField.get();
                } else {
                    durationText = null;
                }
            } else {
                durationText = null;
            }
            // The selections have no observable of their own, so they refresh only when the view
            // model is replaced or everything is invalidated; a null view model selects index 0.
            if ((mDirtyFlags & 12288L) != 0 && trackerDetails != null) {
                typeSelection = trackerDetails.getTypeSelection();
                durationSelection = trackerDetails.getDurationSelection();
            } else {
                typeSelection = 0;
                durationSelection = 0;
            }
            if ((mDirtyFlags & 12416L) != 0) {
                ObservableField footerTextField;
                if (trackerDetails != null) {
                    footerTextField = trackerDetails.getFooterText();
                } else {
                    footerTextField = null;
                }
                updateRegistration(7, footerTextField);
                if (footerTextField != null) {
                    footerText = (String) footerTextField.get();
                } else {
                    footerText = null;
                }
            } else {
                footerText = null;
            }
            if ((mDirtyFlags & 12544L) != 0) {
                ObservableField trackerTypeField;
                if (trackerDetails != null) {
                    trackerTypeField = trackerDetails.getTrackerTypeField();
                } else {
                    trackerTypeField = null;
                }
                updateRegistration(8, trackerTypeField);
                // This tracker type comes from TrackerDetails, separate from the fragment's type
                // used for the save label; a null field means not a feed, giving date_time_text
                // and a GONE duration spinner.
                boolean isFeed = (trackerTypeField != null ? (TrackerType) trackerTypeField.get() : null) == TrackerType.NURSING_FEED;
                if ((mDirtyFlags & 12544L) != 0) {
                    if (isFeed) {
                        mDirtyFlags |= 2129920L;
                    }
                    else {
                        mDirtyFlags |= 1064960L;
                    }
                }
                dateLabelId = isFeed ? R.string.start_date_and_time : R.string.date_time_text;
                // The duration spinner shows only for
                // NURSING_FEED.
                durationVisibility = isFeed ? View.VISIBLE : View.GONE;
            } else {
                durationVisibility = 0;
                dateLabelId = 0;
            }
        } else {
            // As in the first group, these defaults never reach a view, since every write that
            // reads them uses a mask within 12727.
            durationVisibility = 0;
            dateLabelId = 0;
            typeText = null;
            endLabelText = null;
            typeSelection = 0;
            durationSelection = 0;
            hasLeftAmount = false;
            hasRightAmount = false;
            footerText = null;
            durationText = null;
        }
        if ((mDirtyFlags & 10248L) != 0) {
            TextViewUtils.setMaxLength(this.notesInput, noteMaxLength);
        }
        if ((mDirtyFlags & 10304L) != 0) {
            TextViewUtils.setTextIfChanged(this.notesInput, noteText);
        }
        // Bit 8192 is set only by invalidateAll, so the text watchers, side assignments, side
        // titles and click listener are wired once per full invalidate, not on every data change.
        if ((mDirtyFlags & 8192L) != 0) {
            TextViewUtils.setTextWatcher(this.notesInput, null, null, null, this.startTimeCallback);
            // startBinding is made the LEFT side and endBinding the RIGHT side; apart from side,
            // title and hasAmount, both receive the same view models.
            this.startBinding.setSide(NursingSide.LEFT);
            this.startBinding.setSideTitle(getRoot().getResources().getString(R.string.nursing_left_side));
            TextViewUtils.setTextWatcher(this.typeSpinner, null, null, null, this.rightSideCallback);
            this.endBinding.setSide(NursingSide.RIGHT);
            this.endBinding.setSideTitle(getRoot().getResources().getString(R.string.nursing_right_side));
            this.startLabel.setOnClickListener(this.clickListener);
            TextViewUtils.setTextWatcher(this.durationSpinner, null, null, null, this.durationCallback);
        }
        if ((mDirtyFlags & 12304L) != 0) {
            // Left amount feeds startBinding and right amount feeds endBinding.
            this.startBinding.setHasAmount(hasLeftAmount);
        }
        if ((mDirtyFlags & 12288L) != 0) {
            this.startBinding.setViewModel(trackerDetails);
            ProgressBindingAdapters.setSelection(this.typeSpinner, typeSelection);
            this.endBinding.setViewModel(trackerDetails);
            ProgressBindingAdapters.setSelection(this.durationSpinner, durationSelection);
        }
        if ((mDirtyFlags & 10240L) != 0) {
            this.startBinding.setManualViewModel(viewModel);
            this.endBinding.setManualViewModel(viewModel);
            TextViewUtils.setTextIfChanged(this.startLabel, saveText);
            TextViewUtils.setTextIfChanged(this.durationLabel, valueLabel);
        }
        if ((mDirtyFlags & 12289L) != 0) {
            TextViewUtils.setTextIfChanged(this.typeSpinner, typeText);
        }
        if ((mDirtyFlags & 12290L) != 0) {
            this.endBinding.setHasAmount(hasRightAmount);
        }
        if ((mDirtyFlags & 12292L) != 0) {
            TextViewUtils.setTextIfChanged(this.endLabel, endLabelText);
        }
        // Title and visibility both follow the TrackerDetails tracker type computed under mask
        // 12544.
        if ((mDirtyFlags & 12544L) != 0) {
            this.endTime.setTitleText(dateLabelId);
            this.durationSpinner.setVisibility(durationVisibility);
        }
        if ((mDirtyFlags & 12320L) != 0) {
            TextViewUtils.setTextIfChanged(this.durationSpinner, durationText);
        }
        if ((mDirtyFlags & 12416L) != 0) {
            TextViewUtils.setTextIfChanged(this.footerLabel, footerText);
        }
        // Children run after this binding has pushed their side, title, amount flag and view
        // models, so those values take effect in the same pass.
        ViewDataBinding.executeBindingsOn(this.startBinding);
        ViewDataBinding.executeBindingsOn(this.endBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work means any bit of this binding or any pending child binding.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.startBinding.hasPendingBindings()) {
            return true;
        } else if (this.endBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every bit with 8192, which every mask in executeBindings contains, so the
            // next pass recomputes and rewrites everything.
            this.mDirtyFlags = 8192;
        }
        // Children are invalidated too before the rebind is scheduled.
        this.startBinding.invalidateAll();
        this.endBinding.invalidateAll();
        requestRebind();
    }
}
