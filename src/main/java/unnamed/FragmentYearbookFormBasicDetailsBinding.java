/*
 * Binds the yearbook basic-details form: nine string ObservableFields on the model feed five
 * nested text-input bindings and four text views, and two click callbacks forward to the fragment.
 * Each change source marks bits in mDirtyFlags (model fields and nested bindings through
 * onFieldChange, plus setFragment, setModel and invalidateAll), and executeBindings later takes
 * and clears those bits under the lock and writes only the views whose masks they hit. A model
 * field is re-read and re-registered when its own bit, the model bit 0x8000 or the full-refresh
 * bit 0x10000 is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.memories.yearbook.dataModel.YearbookDataModel;
import com.hp.babyplus.baby20.memories.yearbook.forms.YearbookFormBasicDetailsFragment;

public class FragmentYearbookFormBasicDetailsBinding extends BaseFormBinding implements ClickCallback.Listener {

    /**
     * Five material_text_input_layout includes sit inside the view in slot 1 and fill slots 8 to
     * 12 of the 19-slot array that mapBindings builds.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by id rather than by binding tag land in slots 13 to 18.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mainLayout;
    public final ConstraintLayout subLayout;
    /**
     * Starts with every bit set; the constructor's closing invalidateAll replaces it with 0x10000.
     * Bits: 0x1, 0x8, 0x20, 0x800, 0x2000 nested bindings at field indexes 0, 3, 5, 11, 13; 0x2
     * birthDate, 0x4 birthWeight, 0x10 fatherName, 0x40 birthPlace, 0x80 motherName, 0x100
     * birthTime, 0x200 birthHeight, 0x400 babyName, 0x1000 bookTitle; 0x4000 fragment; 0x8000
     * model; 0x10000 full refresh.
     */
    public long mDirtyFlags = -1L;

    static {
        // Included layouts
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        String[] material_text_input_layout = {"material_text_input_layout", "material_text_input_layout", "material_text_input_layout", "material_text_input_layout", "material_text_input_layout"};
        sIncludes.setIncludes(1, material_text_input_layout, new int[]{8, 9, 10, 11, 12}, new int[]{com.hp.babyapp.R.layout.material_text_input_layout, com.hp.babyapp.R.layout.material_text_input_layout, com.hp.babyapp.R.layout.material_text_input_layout, com.hp.babyapp.R.layout.material_text_input_layout, com.hp.babyapp.R.layout.material_text_input_layout});

        // Static Direct View Mappings
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.hp.babyapp.R.id.please_check_details_are_correct, 13);
        sViewsWithIds.put(com.hp.babyapp.R.id.birthDate, 14);
        sViewsWithIds.put(com.hp.babyapp.R.id.birthWeight, 15);
        sViewsWithIds.put(com.hp.babyapp.R.id.birthHeight, 16);
        sViewsWithIds.put(com.hp.babyapp.R.id.birthTimeLabel, 17);
        sViewsWithIds.put(com.hp.babyapp.R.id.bottomDivider, 18);
    }

    /**
     * Source id 1; attached to birthTimeField during a full refresh and calls the fragment's
     * showDateTimePicker on click.
     */
    public final View.OnClickListener showDateTimePickerListener;

    /**
     * Source id 2; attached to saveButton during a full refresh and calls saveBasicDetails on
     * click.
     */
    public final View.OnClickListener saveBasicDetailsListener;

    /**
     * mapBindings walks the view tree from v into a 19-slot array matching sIncludes, which the
     * other constructor unpacks into fields.
     */
    public FragmentYearbookFormBasicDetailsBinding(
            DataBindingComponent bindingComponent,
            View v
    ) {
        this(bindingComponent, v, mapBindings(bindingComponent, v, 19, sIncludes, sViewsWithIds));
    }

    public FragmentYearbookFormBasicDetailsBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] objs
    ) {
        // The 14 is the number of observer slots, matching onFieldChange indexes 0 to 13.
        super(bindingComponent, root, 14,
                (MaterialTextInputLayoutBinding) objs[8], (TextView) objs[14], (TextView) objs[2], (TextView) objs[16], (TextView) objs[4]
                , (MaterialTextInputLayoutBinding) objs[9], (TextView) objs[6], (TextView) objs[17], (ConstraintLayout) objs[5], (TextView) objs[15], (TextView) objs[3], (MaterialTextInputLayoutBinding) objs[12], (View) objs[18], (MaterialTextInputLayoutBinding) objs[11]
                , (MaterialTextInputLayoutBinding) objs[10], (TextView) objs[7], (TextView) objs[13]);
        // setContainedBinding makes each nested include send its rebind requests through this
        // binding; the setTag(null) calls clear the layout tags mapBindings used to find the
        // views.
        setContainedBinding(babyNameInput);
        birthDateText.setTag(null);
        birthHeightText.setTag(null);
        setContainedBinding(birthPlaceInput);
        birthTimeText.setTag(null);
        birthTimeField.setTag(null);
        birthWeightText.setTag(null);
        setContainedBinding(bookTitleInput);
        setContainedBinding(fatherNameInput);
        mainLayout = (ConstraintLayout) objs[0];
        mainLayout.setTag(null);
        subLayout = (ConstraintLayout) objs[1];
        subLayout.setTag(null);
        setContainedBinding(motherNameInput);
        saveButton.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 must match the cases in onItemClick.
        showDateTimePickerListener = new ClickCallback(this, 1);
        saveBasicDetailsListener = new ClickCallback(this, 2);
        // Runs last, after both listeners exist, so the full refresh it requests attaches non-null
        // listeners.
        invalidateAll();
    }

    /**
     * index is the slot given to updateRegistration: slots 1, 2, 4, 6, 7, 8, 9, 10 and 12 hold
     * model fields, the other five hold nested bindings. A true result asks for a rebind; an index
     * outside 0 to 13 returns false.
     */
    @Override
    public boolean onFieldChange(int index, Object object, int bindingFlagField) {
        switch (index) {
            case 0:
                return onChangeBinding0((MaterialTextInputLayoutBinding) object, bindingFlagField);
            case 1:
                return onChangeModelBirthDate((ObservableField) object, bindingFlagField);
            case 2:
                return onChangeModelBirthWeight((ObservableField) object, bindingFlagField);
            case 3:
                return onChangeBinding3((MaterialTextInputLayoutBinding) object, bindingFlagField);
            case 4:
                return onChangeModelFatherName((ObservableField) object, bindingFlagField);
            case 5:
                return onChangeBinding5((MaterialTextInputLayoutBinding) object, bindingFlagField);
            case 6:
                return onChangeModelBirthPlace((ObservableField) object, bindingFlagField);
            case 7:
                return onChangeModelMotherName((ObservableField) object, bindingFlagField);
            case 8:
                return onChangeModelBirthTime((ObservableField) object, bindingFlagField);
            case 9:
                return onChangeModelBirthHeight((ObservableField) object, bindingFlagField);
            case 10:
                return onChangeModelBabyName((ObservableField) object, bindingFlagField);
            case 11:
                return onChangeBinding11((MaterialTextInputLayoutBinding) object, bindingFlagField);
            case 12:
                return onChangeModelBookTitle((ObservableField) object, bindingFlagField);
            case 13:
                return onChangeBinding13((MaterialTextInputLayoutBinding) object, bindingFlagField);
        }
        return false;
    }

    /**
     * 108 selects the fragment and 111 the model; any other id sets nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (108 == variableId) {
            setFragment((YearbookFormBasicDetailsFragment) variable);
        } else if (111 == variableId) {
            setModel((YearbookDataModel) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Bit 0x4000 lies outside every mask in executeBindings, so no view is rewritten; onItemClick
     * reads mFragment at click time, so the new fragment takes effect on the next click.
     */
    @Override
    public void setFragment(YearbookFormBasicDetailsFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    /**
     * Bit 0x8000 is in every model-field mask, so the next pass re-reads all nine fields from the
     * new model and moves each registration to the new field objects; a null model gives null text
     * everywhere.
     */
    @Override
    public void setModel(YearbookDataModel model) {
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    /**
     * Shared by every onChange method: only field id 0, a change to the whole object, sets the bit
     * and returns true; a specific property id returns false and is ignored. 0x800, like the other
     * nested-binding bits, starts a pass but matches no mask, and the nested binding refreshes
     * through executeBindingsOn.
     */
    public final boolean onChangeBinding11(MaterialTextInputLayoutBinding value, int rowId) {
        if (rowId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        return true;
    }

    /**
     * Sets 0x4; mask 0x18004 then re-reads birthWeight and updates birthWeightText.
     */
    public final boolean onChangeModelBirthWeight(ObservableField value, int rowId) {
        if (rowId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Sets 0x2000, a nested-binding bit that no mask tests.
     */
    public final boolean onChangeBinding13(MaterialTextInputLayoutBinding value, int rowId) {
        if (rowId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        return true;
    }

    /**
     * Sets 0x20, a nested-binding bit that no mask tests.
     */
    public final boolean onChangeBinding5(MaterialTextInputLayoutBinding value, int rowId) {
        if (rowId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Sets 0x1, a nested-binding bit that no mask tests.
     */
    public final boolean onChangeBinding0(MaterialTextInputLayoutBinding value, int rowId) {
        if (rowId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Sets 0x8, a nested-binding bit that no mask tests.
     */
    public final boolean onChangeBinding3(MaterialTextInputLayoutBinding value, int rowId) {
        if (rowId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * sourceId comes from the ClickCallback that fired; with no fragment the click is dropped, and
     * any other id does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackView) {
        switch (sourceId) {
            case 1: {
                YearbookFormBasicDetailsFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.showDateTimePicker();
                }
                break;
            }
            case 2: {
                YearbookFormBasicDetailsFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.saveBasicDetails();
                }
                break;
            }
        }
    }

    /**
     * Sets 0x100; mask 0x18100 re-reads birthTime and writes birthTimeField.
     */
    public final boolean onChangeModelBirthTime(ObservableField value, int rowId) {
        if (rowId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Take and clear the flags in one locked step, so a change arriving mid-pass sets fresh
        // bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once so every field in this pass comes from the same model.
        YearbookDataModel fragmentModel = this.mModel;
        // Values stay null unless their block runs; each view is written only under the same mask
        // as its read, so an unread null never reaches a view.
        String bookTitleValue = null;
        String birthDateValue = null;
        String birthWeightValue = null;
        String fatherNameValue = null;
        String birthPlaceValue = null;
        String motherNameValue = null;
        String birthTimeValue = null;
        String birthHeightValue = null;
        String babyNameValue = null;
        // 0x197d6 is the nine field bits plus 0x8000 and 0x10000, so nested-binding bits and
        // 0x4000 skip all reads. Example: a birthWeight change leaves 0x4, which passes here and
        // at 0x18004 but fails every other field mask, so only birthWeightText is rewritten.
        if ((0x197d6L & dirtyFlags) != 0) {
            if ((0x18002L & dirtyFlags) != 0) {
                ObservableField<String> birthDate = null;
                if (fragmentModel != null) { birthDate = fragmentModel.getBirthDate(); }
                // Watches the field in slot 1, dropping any earlier field held there; with null it
                // only drops.
                updateRegistration(1, birthDate);
                birthDateValue = (birthDate != null) ? birthDate.get() : null;
            }
            if ((0x18004L & dirtyFlags) != 0) {
                ObservableField<String> birthWeight = null;
                if (fragmentModel != null) { birthWeight = fragmentModel.getBirthWeight(); }
                updateRegistration(2, birthWeight);
                birthWeightValue = (birthWeight != null) ? birthWeight.get() : null;
            }
            if ((0x18010L & dirtyFlags) != 0) {
                ObservableField<String> fatherName = null;
                if (fragmentModel != null) { fatherName = fragmentModel.getFatherName(); }
                updateRegistration(4, fatherName);
                fatherNameValue = (fatherName != null) ? fatherName.get() : null;
            }
            if ((0x18040L & dirtyFlags) != 0) {
                ObservableField<String> birthPlace = null;
                if (fragmentModel != null) { birthPlace = fragmentModel.getBirthPlace(); }
                updateRegistration(6, birthPlace);
                birthPlaceValue = (birthPlace != null) ? birthPlace.get() : null;
            }
            if ((0x18080L & dirtyFlags) != 0) {
                ObservableField<String> motherName = null;
                if (fragmentModel != null) { motherName = fragmentModel.getMotherName(); }
                updateRegistration(7, motherName);
                motherNameValue = (motherName != null) ? motherName.get() : null;
            }
            if ((0x18100L & dirtyFlags) != 0) {
                ObservableField<String> birthTime = null;
                if (fragmentModel != null) { birthTime = fragmentModel.getBirthTime(); }
                updateRegistration(8, birthTime);
                birthTimeValue = (birthTime != null) ? birthTime.get() : null;
            }
            if ((0x18200L & dirtyFlags) != 0) {
                ObservableField<String> birthHeight = null;
                if (fragmentModel != null) { birthHeight = fragmentModel.getBirthHeight(); }
                updateRegistration(9, birthHeight);
                birthHeightValue = (birthHeight != null) ? birthHeight.get() : null;
            }
            if ((0x18400L & dirtyFlags) != 0) {
                ObservableField<String> babyName = null;
                if (fragmentModel != null) { babyName = fragmentModel.getBabyName(); }
                updateRegistration(10, babyName);
                babyNameValue = (babyName != null) ? babyName.get() : null;
            }
            if ((0x19000L & dirtyFlags) != 0) {
                ObservableField<String> bookTitle = null;
                if (fragmentModel != null) { bookTitle = fragmentModel.getBookTitle(); }
                updateRegistration(12, bookTitle);
                bookTitleValue = (bookTitle != null) ? bookTitle.get() : null;
            }
        }
        if ((0x18400L & dirtyFlags) != 0) {
            this.babyNameInput.setText(babyNameValue);
        }
        // Hints and listeners never change, so they are set only on a full refresh, not on model
        // or field changes.
        if ((0x10000L & dirtyFlags) != 0) {
            this.babyNameInput.setHint(com.hp.babyapp.R.string.babys_name);
            this.birthPlaceInput.setHint(com.hp.babyapp.R.string.birth_place);
            this.birthTimeField.setOnClickListener(showDateTimePickerListener);
            this.bookTitleInput.setHint(com.hp.babyapp.R.string.book_title);
            this.fatherNameInput.setHint(com.hp.babyapp.R.string.parents_name);
            this.motherNameInput.setHint(com.hp.babyapp.R.string.parents_name);
            this.saveButton.setOnClickListener(saveBasicDetailsListener);
        }
        if ((0x18002L & dirtyFlags) != 0) {
            TextViewUtils.setTextIfChanged(birthDateText, birthDateValue);
        }
        if ((0x18200L & dirtyFlags) != 0) {
            TextViewUtils.setTextIfChanged(birthHeightText, birthHeightValue);
        }
        if ((0x18040L & dirtyFlags) != 0) {
            this.birthPlaceInput.setText(birthPlaceValue);
        }
        if ((0x18100L & dirtyFlags) != 0) {
            TextViewUtils.setTextIfChanged(birthTimeField, birthTimeValue);
        }
        if ((0x18004L & dirtyFlags) != 0) {
            TextViewUtils.setTextIfChanged(birthWeightText, birthWeightValue);
        }
        if ((0x19000L & dirtyFlags) != 0) {
            this.bookTitleInput.setText(bookTitleValue);
        }
        if ((0x18010L & dirtyFlags) != 0) {
            this.fatherNameInput.setText(fatherNameValue);
        }
        if ((0x18080L & dirtyFlags) != 0) {
            this.motherNameInput.setText(motherNameValue);
        }
        // Run on every pass whatever the flags, after the text and hints above were handed to the
        // nested bindings.
        ViewDataBinding.executeBindingsOn(babyNameInput);
        ViewDataBinding.executeBindingsOn(birthPlaceInput);
        ViewDataBinding.executeBindingsOn(motherNameInput);
        ViewDataBinding.executeBindingsOn(fatherNameInput);
        ViewDataBinding.executeBindingsOn(bookTitleInput);
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x10000 alone is in every field mask and the hint block, so it
        // covers everything this binding draws, and the five nested bindings are invalidated on
        // their own before the rebind request.
        synchronized (this) {
            mDirtyFlags = 0x10000L;
        }
        babyNameInput.invalidateAll();
        birthPlaceInput.invalidateAll();
        motherNameInput.invalidateAll();
        fatherNameInput.invalidateAll();
        bookTitleInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first, then the five nested bindings in turn,
        // stopping at the first with pending work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return babyNameInput.hasPendingBindings() || birthPlaceInput.hasPendingBindings() || motherNameInput.hasPendingBindings() || fatherNameInput.hasPendingBindings() || bookTitleInput.hasPendingBindings();
    }

    /**
     * Sets 0x10; mask 0x18010 refreshes fatherNameInput's text.
     */
    public final boolean onChangeModelFatherName(ObservableField value, int rowId) {
        if (rowId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Sets 0x2; mask 0x18002 refreshes birthDateText.
     */
    public final boolean onChangeModelBirthDate(ObservableField value, int rowId) {
        if (rowId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Sets 0x400; mask 0x18400 refreshes babyNameInput's text.
     */
    public final boolean onChangeModelBabyName(ObservableField value, int rowId) {
        if (rowId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }

    /**
     * Sets 0x1000; mask 0x19000 refreshes bookTitleInput's text.
     */
    public final boolean onChangeModelBookTitle(ObservableField value, int rowId) {
        if (rowId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        return true;
    }

    /**
     * Sets 0x200; mask 0x18200 refreshes birthHeightText.
     */
    public final boolean onChangeModelBirthHeight(ObservableField value, int rowId) {
        if (rowId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }

    /**
     * Sets 0x40; mask 0x18040 refreshes birthPlaceInput's text.
     */
    public final boolean onChangeModelBirthPlace(ObservableField value, int rowId) {
        if (rowId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Sets 0x80; mask 0x18080 refreshes motherNameInput's text.
     */
    public final boolean onChangeModelMotherName(ObservableField value, int rowId) {
        if (rowId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
}
