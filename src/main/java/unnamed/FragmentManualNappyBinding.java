/*
 * Data-binding class for a layout with a note input, a detail spinner, a date label and three
 * included nappy sections, bound to a view model and a fragment. Setters and observable-field
 * callbacks set bits in mDirtyFlags and request a rebind; executeBindings later takes and clears
 * those bits and pushes only the affected values to the views. Note edits flow back into the
 * fragment through fieldListener, and a click on the date label calls the fragment's saveChanges.
 * Bits used: 0x1 note, 0x8 selection, 0x10 max length, 0x40 view model, 0x80 fragment, 0x100 full
 * rebind.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.tracking.soothing.manual.ManualTrackerFragment;
import com.hp.babyplus.baby20.tracking.soothing.manual.NappyManualFragment;
import com.hp.babyplus.baby20.utils.CustomDateTimeView;
import com.hp.babyplus.baby20.utils.customviews.CustomMaterialSpinner;
import com.hp.babyplus.model.NappyType;

public class FragmentManualNappyBinding extends SoothingManualBinding implements ClickCallback.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots; the container in slot 1 includes the same circular nappy layout
        // three times, placed in slots 5, 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new java.lang.String[] {"nappy_circular_layout", "nappy_circular_layout", "nappy_circular_layout"},
            new int[] {5, 6, 7},
            new int[] {R.layout.nappy_circular_layout, R.layout.nappy_circular_layout, R.layout.nappy_circular_layout});
        // Views that have ids but no binding expressions get slots 8 to 11 so the superclass can
        // hold them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nappyLayout, 8);
        sViewsWithIds.put(R.id.startDateTime, 9);
        sViewsWithIds.put(R.id.detailSpinnerLayout, 10);
        sViewsWithIds.put(R.id.bottomLayout, 11);
    }
    // views
    public final RelativeLayout rootLayout5;
    public final ConstraintLayout containerLayout;
    // listeners
    public final View.OnClickListener entireLayoutClickListener;
    // writes the note text back into the fragment's observable field
    public InverseBindingListener fieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current input text; if no fragment or no note field is set, the edit is
            // not stored anywhere.
            java.lang.String textInput3 = TextViewUtils.getText(noteInput);
            ManualTrackerFragment manualSoothingModel = FragmentManualNappyBinding.this.manualSoothingModel;
            if (manualSoothingModel != null) {
                ObservableField<java.lang.String> manualSoothingModelNote = manualSoothingModel.getNote();
                if (manualSoothingModelNote != null) {
                    manualSoothingModelNote.set(textInput3);
                }
            }
        }
    };

    public FragmentManualNappyBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and fills a 12-element array according to the two static
        // tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentManualNappyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot map behind the casts: 0 root, 1 container, 2 spinner, 3 note input, 4 date label, 5
        // to 7 included sections, 8 to 11 id-only views. The 6 is the number of observable slots
        // that onFieldChange handles.
        super(bindingComponent, root, 6
            , (EditText) bindings[3]
            , (ConstraintLayout) bindings[11]
            , (LinearLayout) bindings[10]
            , (CustomMaterialSpinner) bindings[2]
            , (NappyBinding) bindings[5]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[4]
            , (NappyBinding) bindings[7]
            , (CustomDateTimeView) bindings[9]
            , (NappyBinding) bindings[6]
            );
        this.noteInput.setTag(null);
        this.spinner.setTag(null);
        this.rootLayout5 = (RelativeLayout) bindings[0];
        this.rootLayout5.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[1];
        this.containerLayout.setTag(null);
        setContainedBinding(this.sectionOne);
        this.dateLabel.setTag(null);
        setContainedBinding(this.sectionTwo);
        setContainedBinding(this.sectionThree);
        setRootTag(root);
        // ClickCallback routes clicks to onItemClick on this binding; the id given here is not
        // read there.
        this.entireLayoutClickListener = new ClickCallback(this, 1);
        // Replaces the all-ones initial flags with the single full-rebind bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-rebind bit; every mask tested in executeBindings contains it,
                // so one pass refreshes all values and also runs the one-time setup.
                mDirtyFlags = 0x100L;
        }
        // The included sections keep their own flags, so they must be invalidated separately.
        sectionOne.invalidateAll();
        sectionThree.invalidateAll();
        sectionTwo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in this binding or in any included section counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sectionOne.hasPendingBindings()) {
            return true;
        }
        if (sectionThree.hasPendingBindings()) {
            return true;
        }
        if (sectionTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable ids 22 and 108 are accepted; any other id returns false and changes
        // nothing.
        if (22 == variableId) {
            setViewModel((NappyDetailsState) variable);
        }
        else if (108 == variableId) {
            setManualSoothing((NappyManualFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(NappyDetailsState viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x40 makes the next pass recompute the spinner selection and hand the new view model
            // to all three sections.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setManualSoothing(NappyManualFragment manualSoothing) {
        this.manualSoothingModel = manualSoothing;
        synchronized(this) {
            // 0x80 makes the next pass re-read the note text and max length from the new fragment
            // and hand it to the sections.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 3 and 4 are the observable fields registered in executeBindings, while slots 1,
        // 2 and 5 expect the included section bindings; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onTextChanged((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onWetNappyChanged((NappyBinding) object, fieldId);
            case 2 :
                return onSoiledNappyChanged((NappyBinding) object, fieldId);
            case 3 :
                return onStartDateChanged((ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onTimeChanged((ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onMixedNappyChanged((NappyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTextChanged(ObservableField<java.lang.String> manualSoothingModelNote, int fieldId) {
        // Field id 0 signals a change to the whole observable; other property ids are ignored and
        // return false, the same in all six handlers.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onWetNappyChanged(NappyBinding InnerNappySectionSectionThree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSoiledNappyChanged(NappyBinding InnerNappySectionSectionTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds the field returned by viewModel.getNappyDetailSelected(). A change to it sets 0x8.
     */
    public final boolean onStartDateChanged(ObservableField<java.lang.Integer> viewModelStartDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds the fragment's note max-length field; its change sets 0x10 so only the max
     * length is reapplied.
     */
    private boolean onTimeChanged(ObservableField<java.lang.Integer> viewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMixedNappyChanged(NappyBinding InnerNappySectionSectionOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock so that changes arriving during this pass
        // set new bits for the next one instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NappyDetailsState viewModel = this.viewModel;
        NappyManualFragment manualSoothingModel = this.manualSoothingModel;
        // 0x148 covers full rebind, view model set and selection field change; for example a new
        // fragment alone gives 0x80 & 0x148 = 0, so the spinner keeps its selection.
        long viewModelSelectionFlags = dirtyFlags & 0x148L;
        int viewModelTime = 0;
        int viewModelSelection;
        if (viewModelSelectionFlags != 0) {
                ObservableField<java.lang.Integer> viewModelSelectionField = null;
                if (viewModel != null) {
                    viewModelSelectionField = viewModel.getNappyDetailSelected();
                }
                // Re-registering slot 3 moves the change listener to the current field, or removes
                // it when the field is null.
                updateRegistration(3, viewModelSelectionField);
                // safeUnbox turns a missing value into 0.
                viewModelSelection = ViewDataBinding.safeUnbox(viewModelSelectionField != null ? viewModelSelectionField.get() : null);
        } else {
                viewModelSelection = 0;
        }
        java.lang.String manualSoothingModelNote;
        // The outer mask joins the note case (0x181) and the max-length case (0x190); a note edit
        // alone gives 0x1, which passes 0x181 but not 0x190, so the note is re-read while
        // viewModelTime stays 0 and, by the same 0x190 test below, is not applied.
        if ((dirtyFlags & 0x191L) != 0) {
                if ((dirtyFlags & 0x181L) != 0) {
                    ObservableField<java.lang.String> manualSoothingModelNoteField = null;
                    if (manualSoothingModel != null) {
                        manualSoothingModelNoteField = manualSoothingModel.getNote();
                    }
                    updateRegistration(0, manualSoothingModelNoteField);
                    if (manualSoothingModelNoteField != null) {
                        manualSoothingModelNote = manualSoothingModelNoteField.get();
                    } else {
                        manualSoothingModelNote = null;
                    }
                } else {
                    manualSoothingModelNote = null;
                }
                if ((dirtyFlags & 0x190L) != 0) {
                    ObservableField<java.lang.Integer> viewModelTimeField = null;
                    if (manualSoothingModel != null) {
                        viewModelTimeField = manualSoothingModel.getNoteMaxLength();
                    }
                    updateRegistration(4, viewModelTimeField);
                    viewModelTime = ViewDataBinding.safeUnbox(viewModelTimeField != null ? viewModelTimeField.get() : null);
                }
        } else {
                manualSoothingModelNote = null;
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewUtils.setMaxLength(this.noteInput, viewModelTime);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewUtils.setTextIfChanged(this.noteInput, manualSoothingModelNote);
        }
        // One-time setup on a full rebind: attaches the note text watcher, gives each section a
        // fixed nappy type, label string and drawable, and installs the date label click listener.
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewUtils.setTextWatcher(this.noteInput, null, null, null, fieldListener);
            this.sectionOne.setNappyType(NappyType.MIXED);
            this.sectionOne.setInteger2(R.string.mixed);
            this.sectionOne.setInteger1(R.drawable.nappy_mixed_selectable);
            this.dateLabel.setOnClickListener(this.entireLayoutClickListener);
            this.sectionTwo.setNappyType(NappyType.SOILED);
            this.sectionTwo.setInteger2(R.string.soiled);
            this.sectionTwo.setInteger1(R.drawable.nappy_soiled_selectable);
            this.sectionThree.setNappyType(NappyType.WET);
            this.sectionThree.setInteger2(R.string.wet);
            this.sectionThree.setInteger1(R.drawable.nappy_wet_selectable);
        }
        if (viewModelSelectionFlags != 0) {
            ProgressBindingAdapters.setSelection(this.spinner, viewModelSelection);
        }
        // 0x140 means a new view model or a full rebind; each section receives the same view
        // model.
        if ((dirtyFlags & 0x140L) != 0) {
            this.sectionOne.setViewModel(viewModel);
            this.sectionTwo.setViewModel(viewModel);
            this.sectionThree.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.sectionOne.setManualSoothing(manualSoothingModel);
            this.sectionTwo.setManualSoothing(manualSoothingModel);
            this.sectionThree.setManualSoothing(manualSoothingModel);
        }
        // Runs after the section variables are set so their pending bindings apply in this same
        // pass.
        executeBindingsOn(sectionOne);
        executeBindingsOn(sectionThree);
        executeBindingsOn(sectionTwo);
    }
    @Override
    public final void onItemClick(int position, View view) {
        // Saves through the fragment only when one is set; the click position and view are not
        // used.
        NappyManualFragment manualSoothingModel = this.manualSoothingModel;
        if (manualSoothingModel != null) {
            manualSoothingModel.saveChanges();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
