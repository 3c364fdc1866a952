/*
 * Binds the manual vaccine screen's views to a fragment in both directions: the note and vaccine
 * name flow from the fragment's observable fields into editText and the included stepActionBar,
 * and edits flow back through two inverse listeners. Setters and field-change callbacks only OR
 * bits into mDirtyFlags under the object lock and request a rebind. executeBindings later takes
 * and clears those bits and updates only the views whose mask matches. Click callbacks carry ids
 * that onItemClick routes to the fragment, and the included stepActionBar binding is invalidated,
 * checked and executed together with this one.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hp.babyplus.baby20.tracking.health.manual.ManualVaccineFragment;
import com.hp.babyplus.baby20.tracking.soothing.manual.ManualTrackerFragment;
import com.hp.babyplus.baby20.utils.CustomDateTimeView;

public class ManualVaccineBinding extends VaccineFragmentBinding implements ClickCallback.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds the listener last attached to stepActionBar, so setBindingInverseListener can swap
     * it out. It is only set after the initial pass.
     */
    public InverseBindingListener mOldTextFieldLayoutListener;
    // Writes the edited note back to the fragment
    public InverseBindingListener editTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each editText change once the watcher is installed in the initial pass; a
            // null fragment or null note field drops the edit.
            String text = TextViewBindingAdapter.getTextString(ManualVaccineBinding.this.editText);
            ManualTrackerFragment fragment = ManualVaccineBinding.this.mManualVaccineFragment;
            if (fragment != null) {
                ObservableField field = fragment.getNote();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    // Writes the edited vaccine name back to the fragment
    public ViewDataBinding.PropertyChangedInverseListener textFieldLayoutTextAttrChanged =
            new ViewDataBinding.PropertyChangedInverseListener(91) {
        @Override
        public void onChange() {
            // Text comes from the included stepActionBar binding, not a TextView; this listener is
            // attached with setBindingInverseListener in the initial pass.
            String text = ManualVaccineBinding.this.stepActionBar.getText();
            ManualVaccineFragment fragment = ManualVaccineBinding.this.mManualVaccineFragment;
            if (fragment != null) {
                ObservableField field = fragment.getVaccineName();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    // Dirty flags: 0x1 note, 0x2 vaccine, 0x4 stepActionBar, 0x8 note max length,
    // 0x10 fragment, 0x20 initial binding
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    public ManualVaccineBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the inflated layout into 11 slots using the include and id tables, then continues
        // in the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ManualVaccineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count, one per case in onFieldChange; bindings[6] holds the
        // included stepActionBar binding placed there by sIncludes.
        super(bindingComponent, root, 4
            , (EditText) bindings[4]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[10]
            , (ImageView) bindings[7]
            , (TextView) bindings[5]
            , (CustomDateTimeView) bindings[9]
            , (HeaderView) bindings[6]
            , (ConstraintLayout) bindings[1]
            );
        this.editText.setTag(null);
        this.imageView.setTag(null);
        this.firstLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vaccinationNameTxt.setTag(null);
        setContainedBinding(this.stepActionBar);
        this.thirdLayout.setTag(null);
        setRootTag(root);
        // Ids 1 to 3 must match the cases in onItemClick.
        mCallback1 = new ClickCallback(this, 1);
        mCallback3 = new ClickCallback(this, 3);
        mCallback2 = new ClickCallback(this, 2);
        // Starts with only the initial-binding bit set, so the first executeBindings installs
        // listeners and reads every fragment value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone is enough, because every update mask in
                // executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, so a full rebind also covers its views.
        stepActionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when any bit here is still set or when the included binding has pending work
            // of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (stepActionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 108 is handled, the same id setFragment notifies; any other id returns
        // false and is ignored.
        if (108 == variableId) {
            setFragment((ManualVaccineFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setFragment(ManualVaccineFragment Fragment) {
        // The field is stored before the bit is set so the next pass sees the new fragment; 0x10
        // is in every value mask, so note, vaccine name and max length are all reread and their
        // registrations move to the new fragment's fields.
        this.mManualVaccineFragment = Fragment;
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1 and 3 match the updateRegistration calls in executeBindings; slot 2 is
        // handled as the included stepActionBar binding.
        switch (localFieldId) {
            case 0 :
                return onChangeNoteField((ObservableField) object, fieldId);
            case 1 :
                return onChangeVaccineField((ObservableField) object, fieldId);
            case 2 :
                return onChangeLabelViewModel((HeaderView) object, fieldId);
            case 3 :
                return onChangeNoteMaxLengthField((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoteMaxLengthField(ObservableField NoteMaxLengthField, int fieldId) {
        // Only fieldId 0 sets a bit; any other field id returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeNoteField(ObservableField NoteField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeLabelViewModel(HeaderView LabelViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeVaccineField(ObservableField VaccineField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        switch (sourceId) {
            // firstLayout (id 1) and imageView (id 2) lead to the same showPhotoOptions call; each
            // case reads the fragment into a local and does nothing while none is set.
            case 1 : {
                ManualVaccineFragment fragment = mManualVaccineFragment;
                if (fragment != null) {
                    fragment.showPhotoOptions();
                }
                break;
            }
            case 2 : {
                ManualVaccineFragment fragment = mManualVaccineFragment;
                if (fragment != null) {
                    fragment.showPhotoOptions();
                }
                break;
            }
            case 3 : {
                // Id 3 is the callback installed on vaccinationNameTxt.
                ManualVaccineFragment fragment = mManualVaccineFragment;
                if (fragment != null) {
                    fragment.onSaveButtonClick();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a field change during this pass sets
            // fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fragment is read once, so every value in this pass comes from the same fragment.
        ManualVaccineFragment fragment = mManualVaccineFragment;
        String fragmentNoteValue;
        int fragmentNoteMaxLengthValue;
        String fragmentVaccineValue;
        // 0x3b is the union of the note, vaccine, max length, fragment and initial bits; when none
        // is set, all three values keep placeholders and none is applied below.
        if ((dirtyFlags & 0x3bL) != 0) {
            // For example, a change to the note alone sets 0x1, which matches 0x31 but not 0x32 or
            // 0x38, so only the note text is reapplied.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField fragmentNote;
                if (fragment != null) {
                    fragmentNote = fragment.getNote();
                } else {
                    fragmentNote = null;
                }
                // Ties the note field to slot 0, so its later changes reach onChangeNoteField.
                updateRegistration(0, fragmentNote);
                if (fragmentNote != null) {
                    fragmentNoteValue = (String) fragmentNote.get();
                } else {
                    fragmentNoteValue = null;
                }
            } else {
                fragmentNoteValue = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField fragmentVaccine;
                if (fragment != null) {
                    fragmentVaccine = fragment.getVaccineName();
                } else {
                    fragmentVaccine = null;
                }
                updateRegistration(1, fragmentVaccine);
                if (fragmentVaccine != null) {
                    fragmentVaccineValue = (String) fragmentVaccine.get();
                } else {
                    fragmentVaccineValue = null;
                }
            } else {
                fragmentVaccineValue = null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField fragmentNoteMaxLength;
                if (fragment != null) {
                    fragmentNoteMaxLength = fragment.getNoteMaxLength();
                } else {
                    fragmentNoteMaxLength = null;
                }
                updateRegistration(3, fragmentNoteMaxLength);
                // safeUnbox turns a missing field or null value into 0.
                fragmentNoteMaxLengthValue = ViewDataBinding.safeUnbox(
                        fragmentNoteMaxLength != null ? (Integer) fragmentNoteMaxLength.get() : null);
            } else {
                fragmentNoteMaxLengthValue = 0;
            }
        } else {
            fragmentVaccineValue = null;
            fragmentNoteValue = null;
            fragmentNoteMaxLengthValue = 0;
        }
        // Nonzero only on the first pass after invalidateAll; the hints, watcher, inverse listener
        // and click callbacks are installed only then.
        long initialBinding = dirtyFlags & 0x20L;
        if (initialBinding != 0) {
            this.editText.setHint(com.hp.babyapp.R.string.add_a_note);
            // Only the inverse listener is passed, so each edit calls editTextTextAttrChanged.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, editTextTextAttrChanged);
            this.imageView.setOnClickListener(mCallback2);
            this.firstLayout.setOnClickListener(mCallback1);
            this.vaccinationNameTxt.setOnClickListener(mCallback3);
            // Passes the previously stored listener so the adapter can replace it; on the first
            // pass that listener is still null.
            ViewDataBinding.setBindingInverseListener(this.stepActionBar, mOldTextFieldLayoutListener,
                    textFieldLayoutTextAttrChanged);
            this.stepActionBar.setHint(com.hp.babyapp.R.string.vaccine_label);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Max length is applied before the text below, so the new note is filtered by the
            // current limit.
            TextViewBindingAdapter.setMaxLength(this.editText, fragmentNoteMaxLengthValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.editText, fragmentNoteValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.stepActionBar.setText(fragmentVaccineValue);
        }
        if (initialBinding != 0) {
            // Recorded after setBindingInverseListener so that the next call sees this listener as
            // the old one.
            mOldTextFieldLayoutListener = textFieldLayoutTextAttrChanged;
        }
        // Runs the included stepActionBar's pending bindings after the text has been set on it
        // above.
        ViewDataBinding.executeBindingsOn(this.stepActionBar);
    }

    static {
        // 11 slots: the material_text_input_layout include inside view 1 goes to slot 6, and the
        // four id-only views go to slots 7 to 10, matching the casts in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(
            1, new String[] {"material_text_input_layout"}, new int[] {6},
            new int[] {com.hp.babyapp.R.layout.material_text_input_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.hp.babyapp.R.id.default_photo_view, 7);
        sViewsWithIds.put(com.hp.babyapp.R.id.add_photo_text, 8);
        sViewsWithIds.put(com.hp.babyapp.R.id.startDateTime, 9);
        sViewsWithIds.put(com.hp.babyapp.R.id.bottomLayout, 10);
    }

}
