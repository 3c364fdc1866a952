/*
 * Binds a temperature form: a note EditText two-way bound to the handler's note field with a
 * length limit, a SeekBar whose drawables follow the unit system, and a label click that calls
 * saveMoment on the handler. Setters and observable callbacks only set bits in mDirtyFlags: 0x1
 * note, 0x2 max length, 0x4 unit-system field, 0x8 new unit model, 0x10 new handler and 0x20 full
 * invalidation. executeBindings snapshots and clears those bits, then re-reads and writes only the
 * matching values. Edits flow back through textListener into the note field, which in turn marks
 * bit 0x1 for the next pass.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.tracking.soothing.datamodel.UnitSystemDataModel;
import com.hp.babyplus.baby20.tracking.soothing.manual.ManualTrackerFragment;
import com.hp.babyplus.baby20.utils.CustomAmountView;
import com.hp.babyplus.baby20.utils.CustomDateTimeView;
import com.hp.babyplus.baby20.utils.CustomScrollView;

public class TemperatureTrackerBinding extends UnitSystemBinding implements ClickCallbackListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five views are found by resource id and placed in slots 4–8; slots 0–3 are located through
     * the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.hp.babyapp.R.id.customScrollViewTemperature, 4);
        sViewsWithIds.put(com.hp.babyapp.R.id.parentTemperatureLayout, 5);
        sViewsWithIds.put(com.hp.babyapp.R.id.temperatureLayout, 6);
        sViewsWithIds.put(com.hp.babyapp.R.id.amountView, 7);
        sViewsWithIds.put(com.hp.babyapp.R.id.startDateTime, 8);
    }
    // views
    public final ConstraintLayout mboundView0;
    // writes the edited text back into the handler's note field
    public InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the handler on every edit, so edits made while no handler or note field is set
            // are dropped. The set() below fires slot 0's listener, which schedules a pass that
            // writes the same text back through setTextIfChanged.
            String amountInputGet = TextViewUtils.getText(amountInput);
            ManualTrackerFragment vm = handler;

            if (vm != null) {
                ObservableField<String> noteField = vm.getNoteField();

                if (noteField != null) {
                    noteField.set(amountInputGet);
                }
            }
        }
    };
    // callbacks
    public final View.OnClickListener mCallback1;
    // dirty flag
    public long mDirtyFlags = -1L;

    public TemperatureTrackerBinding(DataBindingComponent bindingComponent, View root) {
        // Scans the inflated tree into 9 slots (0–8) before delegating.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public TemperatureTrackerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 registration slots: 0 for the note, 1 for the note max length, 2 for the unit system.
        super(bindingComponent, root, 3
            , (EditText) bindings[3]
            , (CustomAmountView) bindings[7]
            , (CustomScrollView) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[1]
            , (CustomDateTimeView) bindings[8]
            , (ConstraintLayout) bindings[6]
            , (SeekBar) bindings[2]
            );
        this.amountInput.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.label.setTag(null);
        this.seekBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallbackListener(this, 1);
        // Replaces the -1 start value with 0x20. Every mask in executeBindings includes 0x20, so
        // the first pass reads all values and attaches the watcher and click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for an id this layout does not declare; a non-null value of the wrong type
        // throws ClassCastException.
        boolean variableSet = true;
        if (22 == variableId) {
            setUnitSystemModel((UnitSystemDataModel) variable);
        }
        else if (108 == variableId) {
            setHandler((TemperatureTrackerFragment) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setUnitSystemModel(UnitSystemDataModel unitSystemModel) {
        // 0x8 is only in mask 0x2c, so a new unit model re-reads the unit system and the seekBar
        // drawables, and nothing else.
        this.unitSystemModel = unitSystemModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setHandler(TemperatureTrackerFragment Handler) {
        // 0x10 re-reads the note and max-length fields from the new handler (masks 0x31 and 0x32)
        // and moves their registrations; the seekBar is left untouched.
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeField0((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeField1((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeField2((ObservableField<UnitSystemDataModel.UnitSystem>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot n sets bit 1<<n when the whole field changes (fieldId 0); other property ids are
     * ignored and return false.
     */
    private boolean onChangeField0(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeField1(ObservableField<Integer> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeField2(ObservableField<UnitSystemDataModel.UnitSystem> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Snapshots and clears the bits under the lock, so changes that arrive during this pass
     * schedule another one instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String vmNoteGet = null;
        int drawableTemperatureRes = 0;
        UnitSystemDataModel unitSystemModel = this.unitSystemModel;
        ManualTrackerFragment vm = handler;
        // 0x2c is 0x20|0x8|0x4: full invalidation, a new unit model, or a change to the unit
        // field.
        long dirtyFlagsTemperature = dirtyFlags & 0x2cL;
        int vmNoteMaxLengthGet = 0;

        if (dirtyFlagsTemperature != 0) {
                ObservableField unitSystemModelTemperature = null;
                                if (unitSystemModel != null) {
                                // read unitSystemModel.temperature
                                unitSystemModelTemperature = unitSystemModel.getUnitSystem();
                }
                updateRegistration(2, unitSystemModelTemperature);
                // Only CELSIUS selects the Celsius drawable. Any other value, a null value, a null
                // field or no model all select the Fahrenheit one.
                boolean boolean1 = (unitSystemModelTemperature != null ? (UnitSystemDataModel.UnitSystem) unitSystemModelTemperature.get() : null) == UnitSystemDataModel.UnitSystem.CELSIUS;
                if(dirtyFlagsTemperature != 0) {
                if(boolean1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                }
                        drawableTemperatureRes = boolean1 ? com.hp.babyapp.R.drawable.slider_progress_temperature_celsius : com.hp.babyapp.R.drawable.slider_progress_temperature_fahrenheit;
        }
        // 0x33 covers both handler fields: slot 0 is re-read under 0x31 and slot 1 under 0x32,
        // each together with a new handler or full invalidation.
        if ((dirtyFlags & 0x33L) != 0) {
        if ((dirtyFlags & 0x31L) != 0) {
        ObservableField vmNote = null;
        if (vm != null) {
        // read vm.note
        vmNote = vm.getNoteField();
        }
        updateRegistration(0, vmNote);
        if (vmNote != null) {
        vmNoteGet = (String) vmNote.get();
        }
        }
        if ((dirtyFlags & 0x32L) != 0) {
        ObservableField vmNoteMaxLength = null;
        if (vm != null) {
        // read vm.noteMaxLength
        vmNoteMaxLength = vm.getNoteMaxLengthField();
        }
        updateRegistration(1, vmNoteMaxLength);
        // safeUnbox maps a missing or null max length to 0, and that 0 is what setMaxLength
        // receives.
        vmNoteMaxLengthGet = ViewDataBinding.safeUnbox(vmNoteMaxLength != null ? (Integer) vmNoteMaxLength.get() : null);
        }
        }
        if ((dirtyFlags & 0x32L) != 0) {
        TextViewUtils.setMaxLength(this.amountInput, vmNoteMaxLengthGet);
        }
        // Same mask as the read, so the text is written only in a pass that read the note;
        // otherwise the null default would clear the field.
        if ((dirtyFlags & 0x31L) != 0) {
        TextViewUtils.setTextIfChanged(this.amountInput, vmNoteGet);
        }
        // The watcher and the label listener are attached only on full invalidation. Both read the
        // handler when they fire, so a new handler needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {
        TextViewUtils.setTextWatcher(this.amountInput, null, null, null, textListener);
        this.label.setOnClickListener(mCallback1);
        }
        // Both drawables get the same resource id, chosen by the unit-system check above.
        if ((dirtyFlags & 0x2cL) != 0) {
        ViewBindings.setIndeterminateDrawableRes(this.seekBar, drawableTemperatureRes);
        ViewBindings.setProgressDrawableRes(this.seekBar, drawableTemperatureRes);
        }
    }

    /**
     * Only mCallback1, set on the label, is created with this class as its callback, so position
     * is not checked. With no handler the click is ignored.
     */
    @Override
    public final void onItemClick(int position, View view) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        TemperatureTrackerFragment handler = this.handler;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.saveMoment();
        }
    }
}
