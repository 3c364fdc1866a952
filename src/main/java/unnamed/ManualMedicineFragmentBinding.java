/*
 * Binds a manual medicine entry layout to a ManualMedicineFragment and a ReminderItemViewModel.
 * Observed fields report changes through onFieldChange, which sets one bit per field in
 * mDirtyFlags. executeBindings takes and clears those bits, reads only the values whose bits are
 * set, re-registers the observed fields and writes the views, then runs the three included
 * bindings. Inverse listeners copy user edits from the views back into the observable fields.
 * Click listeners pass a source id through onItemClick to the fragment. Bit 0x800 is part of every
 * mask, so invalidateAll forces a full pass that also installs the listeners.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.dao.EditableListItem;
import com.hp.babyplus.baby20.tracking.health.manual.ManualMedicineFragment;
import com.hp.babyplus.baby20.tracking.soothing.manual.ManualTrackerFragment;
import com.hp.babyplus.baby20.utils.CustomDateTimeView;
import com.hp.babyplus.baby20.utils.customviews.CustomMaterialSpinner;

public class ManualMedicineFragmentBinding extends LayoutManualMedicineBinding implements ClickCallbackListener.ClickCallback {
    /**
     * Eighteen binding slots. Container slot 1 holds three included layouts at slots 11, 12 and
     * 13.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with ids but no binding expressions, mapped to slots 14 to 17.
     */
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener mSaveClickListener;
    public final View.OnClickListener mDeleteClickListener;
    /**
     * The inverse listener last installed on dosageInput. setBindingInverseListener gets it so it
     * can be swapped. It is null before the first full pass.
     */
    public InverseBindingListener mOldDosageListener;
    public final View.OnClickListener mMedicationClickListener;
    public final View.OnClickListener mDosageClickListener;
    public InverseBindingListener mOldMedicationListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x800 alone.
     */
    public long mDirtyFlags = -1;
    public InverseBindingListener mNotesListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the notes text into the fragment's note field. It does nothing while no
            // fragment or field is bound.
            String noteTextString = TextViewUtils.getText(notesEditText);
            ManualTrackerFragment fragment = medicineFragment;
            if (fragment != null) {
                androidx.databinding.ObservableField noteFieldGet = fragment.getNoteField();
                if (noteFieldGet != null) {
                    noteFieldGet.set(noteTextString);
                }
            }
        }
    };
    public final RelativeLayout mRootLayout;
    public ViewDataBinding.PropertyChangedInverseListener mDosageListener = new ViewDataBinding.PropertyChangedInverseListener(91) {
        @Override
        public void onChange() {
            // Writes dosageInput's text into the view model's hint field, which executeBindings
            // also shows in dosageInput under bit 0x40.
            String nDosageIteminputGetText = dosageInput.getText();
            ReminderItemViewModel viewModel = reminderViewModel;
            if ((viewModel) != null) {
                androidx.databinding.ObservableField viewModelHint = viewModel.getHint();
                if (viewModelHint != null) {
                    viewModelHint.set(nDosageIteminputGetText);
                }
            }
        }
    };
    public InverseBindingListener mStrengthListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes strengthInput's text into the view model's label field. That field feeds
            // strengthInput back under bit 0x10.
            String stringVal = TextViewUtils.getText(strengthInput);
            ReminderItemViewModel viewModel = reminderViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField observableField = viewModel.getLabel();
                if (observableField != null) {
                    observableField.set(stringVal);
                }
            }
        }
    };
    public ViewDataBinding.PropertyChangedInverseListener mMedicationListener = new ViewDataBinding.PropertyChangedInverseListener(91) {
        @Override
        public void onChange() {
            // Writes medicationInput's text into the view model's value field. That field feeds
            // medicationInput back under bit 0x4.
            String nutritionitemViewModelInputGetText = medicationInput.getText();
            ReminderItemViewModel viewModel = reminderViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField viewModelValue = viewModel.getValue();
                if (viewModelValue != null) {
                    viewModelValue.set(nutritionitemViewModelInputGetText);
                }
            }
        }
    };

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, new String[]{"material_text_input_layout", "material_text_input_layout", "list_item_icon_text_switch"}, new int[]{11, 12, 13}, new int[]{R.layout.material_text_input_layout, R.layout.material_text_input_layout, R.layout.list_item_icon_text_switch});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.default_photo_view, 14);
        sViewsWithIds.put(R.id.add_photo_text, 15);
        sViewsWithIds.put(R.id.startDateTime, 16);
        sViewsWithIds.put(R.id.bottomLayout, 17);
    }

    public ManualMedicineFragmentBinding(DataBindingComponent dataBindingComponent, View root) {
        // Maps the root view tree into the 18 slots, then uses the array constructor.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public ManualMedicineFragmentBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Nine local field ids, 0 to 8, are observed. Each slot is cast to its view type, and slot
        // 0 is the root layout.
        super(dataBindingComponent, root, 9, (EditText) bindings[4], (ImageView) bindings[3], (ConstraintLayout) bindings[2], (TextView) bindings[15], (ConstraintLayout) bindings[17], (TextView) bindings[9], (ImageView) bindings[14], (MaterialTextInputLayoutBinding) bindings[12], (CustomMaterialSpinner) bindings[6], (LinearLayout) bindings[5], (MaterialTextInputLayoutBinding) bindings[11], (ConstraintLayout) bindings[1], (RecyclerView) bindings[8], (GuidelineBinding) bindings[13], (TextView) bindings[7], (TextView) bindings[10], (CustomDateTimeView) bindings[16]);
        // Clears the mapping tags on views that are now held in fields.
        this.notesEditText.setTag(null);
        this.addPhoto.setTag(null);
        this.addPhotoContainer.setTag(null);
        this.completeButton.setTag(null);
        setContainedBinding(this.dosageInput);
        this.strengthInput.setTag(null);
        this.typeRow.setTag(null);
        mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setContainedBinding(this.medicationInput);
        this.dateRow.setTag(null);
        this.reminderList.setTag(null);
        setContainedBinding(this.timeRow);
        this.stateLabel.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // Ids 3 and 4 reach markCompleted and onSaveClicked, and ids 1 and 2 both reach
        // showPhotoOptions. Each view's listener is chosen in the full pass of executeBindings.
        mSaveClickListener = new ClickCallbackListener(this, 3);
        mDeleteClickListener = new ClickCallbackListener(this, 4);
        mMedicationClickListener = new ClickCallbackListener(this, 1);
        mDosageClickListener = new ClickCallbackListener(this, 2);
        // Queues the first full pass so listeners, hints and all values are applied.
        invalidateAll();
    }

    /**
     * Only fieldId 0, a change of the whole object, sets a bit. Other property ids return false
     * and leave the flags unchanged. The other onChange helpers follow the same rule with their
     * own bits.
     */
    private boolean onChangeDoseField(androidx.databinding.ObservableField viewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSpinnerView(GuidelineBinding spinnerView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDateField(androidx.databinding.ObservableField dateField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTimeField(androidx.databinding.ObservableField notesMaxLengthField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDosageView((MaterialTextInputLayoutBinding) object, fieldId);
            case 1:
                return onChangeMedicineView((MaterialTextInputLayoutBinding) object, fieldId);
            case 2:
                return onChangeNotesField((androidx.databinding.ObservableField) object, fieldId);
            case 3:
                return onChangeDateField((androidx.databinding.ObservableField) object, fieldId);
            case 4:
                return onChangeDoseField((androidx.databinding.ObservableField) object, fieldId);
            case 5:
                return onChangeTimeField((androidx.databinding.ObservableField) object, fieldId);
            case 6:
                return onChangeStrengthField((androidx.databinding.ObservableField) object, fieldId);
            case 7:
                return onChangeSpinnerView((GuidelineBinding) object, fieldId);
            case 8:
                return onChangeTypeField((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only ids 108 and 22. Any other id returns false, so the caller knows the
        // variable was not taken.
        if (108 == variableId) {
            setFragment((ManualMedicineFragment) variable);
        } else if (22 == variableId) {
            setViewModel((ReminderItemViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(ReminderItemViewModel viewModel) {
        // Bit 0x400 appears in every view-model mask (0xd54, 0xc04, 0xc00, 0xd00, 0xc10, 0xc40),
        // so a new view model recomputes all of them.
        this.reminderViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setFragment(ManualMedicineFragment fragment) {
        // Bit 0x200 covers only the fragment masks 0xa08 and 0xa20, so only the notes length and
        // notes text are recomputed.
        this.medicineFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    public final boolean onChangeStrengthField(androidx.databinding.ObservableField dosageField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTypeField(androidx.databinding.ObservableField viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeNotesField(androidx.databinding.ObservableField viewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeMedicineView(MaterialTextInputLayoutBinding medicineView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        // Every case skips silently when no fragment is bound. An unknown source id does nothing.
        switch (sourceId) {
            case 1:
                ManualMedicineFragment fragment1 = medicineFragment;
                if (fragment1 != null) {
                    fragment1.showPhotoOptions();
                }
                break;
            case 2:
                ManualMedicineFragment fragment2 = medicineFragment;
                if (fragment2 != null) {
                    fragment2.showPhotoOptions();
                }
                break;
            case 3:
                ManualMedicineFragment fragment3 = medicineFragment;
                if (fragment3 != null) {
                    fragment3.markCompleted();
                }
                break;
            case 4:
                ManualMedicineFragment fragment4 = medicineFragment;
                if (fragment4 != null) {
                    fragment4.onSaveClicked();
                }
                break;
        }
    }

    public final boolean onChangeDosageView(MaterialTextInputLayoutBinding dosageView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a change during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int itemGetVisibilityVal = 0;
        String dosageIteminputLabel = null;
        String labelFieldGet = null;
        String nutritionitemViewModelInputText = null;
        int nutritionitemViewModelFrequencyArrayRes = 0;
        EditableListItem item = null;
        String noteFieldGet = null;
        ManualTrackerFragment fragment = medicineFragment;
        int notesMaxLengthFieldGet = 0;
        String dosageFieldGet = null;
        ReminderItemViewModel viewModel = reminderViewModel;

        // Fragment-driven values, needed on a fragment change, a full pass, or a change to note
        // length or note text.
        if ((dirtyFlags & 0xa28L) != 0) {
            if ((dirtyFlags & 0xa08L) != 0) {

                ObservableField<Integer> noteMaxLengthField = null;
                if (fragment != null) {
                    noteMaxLengthField = fragment.getNoteMaxLengthField();
                }
                // Moves observation of local id 3 to the current field, or drops it when the field
                // is null, so later changes come back as bit 0x8.
                updateRegistration(3, noteMaxLengthField);


                // safeUnbox turns a missing value into 0, so with no fragment the notes max length
                // passed on is 0.
                notesMaxLengthFieldGet = ViewDataBinding.safeUnbox(noteMaxLengthField != null ? noteMaxLengthField.get() : null);
            }
            if ((dirtyFlags & 0xa20L) != 0) {

                ObservableField<String> noteField = null;
                if (fragment != null) {
                    noteField = fragment.getNoteField();
                }
                updateRegistration(5, noteField);


                if (noteField != null) {
                    noteFieldGet = noteField.get();
                }
            }
        }

        // View-model-driven values; each inner mask adds the bit of the one field it reads.
        if ((dirtyFlags & 0xd54L) != 0) {

            if ((dirtyFlags & 0xc04L) != 0) {

                ObservableField<String> dosageItemInput = null;
                if (viewModel != null) {
                    dosageItemInput = viewModel.getValue();
                }
                updateRegistration(2, dosageItemInput);


                if (dosageItemInput != null) {
                    nutritionitemViewModelInputText = dosageItemInput.get();
                }
            }
            // The frequency array resource is not observed, so it refreshes only with a new view
            // model or a full pass.
            if ((dirtyFlags & 0xc00L) != 0) {

                if (viewModel != null) {
                    nutritionitemViewModelFrequencyArrayRes = viewModel.getFrequencyArrayRes();
                }
            }
            if ((dirtyFlags & 0xd00L) != 0) {

                if (viewModel != null) {
                    item = viewModel.getItem();
                }
                ObservableField<Boolean> state = null;
                if (item != null) {
                    state = item.getState();
                }
                updateRegistration(8, state);


                // A null state or null item counts as false.
                boolean itemStateGet = ViewDataBinding.safeUnbox(state != null ? state.get() : null);
                if ((dirtyFlags & 0xd00L) != 0) {
                    if (itemStateGet) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                // For example, state true gives VISIBLE, and false or missing gives GONE, for the
                // three rows set below.
                itemGetVisibilityVal = (itemStateGet) ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0xc10L) != 0) {

                ObservableField<String> dosageItemLabel = null;
                if (viewModel != null) {
                    dosageItemLabel = viewModel.getLabel();
                }
                updateRegistration(4, dosageItemLabel);


                if (dosageItemLabel != null) {
                    labelFieldGet = dosageItemLabel.get();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                ObservableField<String> dosageItemHint = null;
                if (viewModel != null) {
                    dosageItemHint = viewModel.getHint();
                }
                updateRegistration(6, dosageItemHint);


                if (dosageItemHint != null) {
                    dosageFieldGet = dosageItemHint.get();
                }
            }

            if ((dirtyFlags & 0xc40L) != 0) {

                dosageIteminputLabel = dosageFieldGet;
            }
        }

        if ((dirtyFlags & 0xa08L) != 0) {

            TextViewUtils.setMaxLength(this.notesEditText, notesMaxLengthFieldGet);
        }
        if ((dirtyFlags & 0xa20L) != 0) {

            TextViewUtils.setTextIfChanged(this.notesEditText, noteFieldGet);
        }
        // Runs only on the full pass, so text watchers, inverse listeners, hints and click
        // listeners are installed once per invalidateAll.
        if ((dirtyFlags & 0x800L) != 0) {

            TextViewUtils.setTextWatcher(this.notesEditText, null, null, null, mNotesListener);
            this.addPhoto.setOnClickListener(mDosageClickListener);
            this.addPhotoContainer.setOnClickListener(mMedicationClickListener);
            this.completeButton.setOnClickListener(mSaveClickListener);
            // The old listener is passed so it is replaced rather than added alongside the new
            // one.
            ViewDataBinding.setBindingInverseListener(this.dosageInput, mOldDosageListener, mDosageListener);
            this.dosageInput.setHint(R.string.dosage);
            TextViewUtils.setTextWatcher(this.strengthInput, null, null, null, mStrengthListener);
            ViewDataBinding.setBindingInverseListener(this.medicationInput, mOldMedicationListener, mMedicationListener);
            this.medicationInput.setHint(R.string.medication);
            this.saveButton.setOnClickListener(mDeleteClickListener);
        }
        if ((dirtyFlags & 0xc40L) != 0) {


            // dosageInput shows the view model's hint field, which mDosageListener also writes.
            this.dosageInput.setText(dosageIteminputLabel);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // The strength entries and the time row model change only with a new view model or a
            // full pass.
            ProgressBindingAdapters.setEntries(this.strengthInput, nutritionitemViewModelFrequencyArrayRes);
            this.timeRow.setModel(item);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            TextViewUtils.setTextIfChanged(this.strengthInput, labelFieldGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            this.typeRow.setVisibility(itemGetVisibilityVal);
            this.reminderList.setVisibility(itemGetVisibilityVal);
            this.stateLabel.setVisibility(itemGetVisibilityVal);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            this.medicationInput.setText(nutritionitemViewModelInputText);
        }

        if ((dirtyFlags & 0x800L) != 0) {
            // Records the listeners just installed, so the next full pass can detach them.
            mOldDosageListener = mDosageListener;
            mOldMedicationListener = mMedicationListener;
        }
        // Included bindings run after the parent has pushed their values, so they render the new
        // model in the same frame.
        ViewDataBinding.executeBindingsOn(this.medicationInput);
        ViewDataBinding.executeBindingsOn(this.dosageInput);
        ViewDataBinding.executeBindingsOn(this.timeRow);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work here or in any of the three included bindings counts.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (medicationInput.hasPendingBindings()) {
            return true;
        }
        if (dosageInput.hasPendingBindings()) {
            return true;
        }
        if (timeRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-pass bit is set, but every mask in executeBindings contains it.
            mDirtyFlags = 0x800L;
        }
        // Included bindings are invalidated too, so they also do a full pass.
        medicationInput.invalidateAll();
        dosageInput.invalidateAll();
        timeRow.invalidateAll();
        requestRebind();
    }
}
