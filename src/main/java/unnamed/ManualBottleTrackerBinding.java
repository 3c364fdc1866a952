/*
 * Binds a unit system model and a manual entry model to the amount input, duration seek bar, unit
 * spinner and title text of the manual bottle layout. Observed field changes and variable setters
 * each OR a bit into mDirtyFlags. executeBindings takes and clears those bits, re-registers the
 * observed fields and updates only the views whose bits are set. Two inverse listeners copy text
 * typed into the amount input and unit spinner back into model fields, and onItemClick calls
 * saveEntry on the manual model.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.tracking.soothing.datamodel.UnitSystemDataModel;
import com.hp.babyplus.baby20.tracking.soothing.manual.BottleFeedFragment;
import com.hp.babyplus.baby20.tracking.soothing.manual.ManualTrackerFragment;
import com.hp.babyplus.baby20.utils.CustomAmountView;
import com.hp.babyplus.baby20.utils.CustomDateTimeView;
import com.hp.babyplus.baby20.utils.CustomScrollView;
import com.hp.babyplus.baby20.utils.customviews.CustomMaterialSpinner;

public class ManualBottleTrackerBinding extends LayoutManualBottleBinding implements OnClickListener.Listener {
  
  public static final ViewDataBinding.IncludedLayouts sParamIncludes = null;
  /**
   * Maps view ids to slots in the bindings array. Slots 0 to 4 are tagged views (root, titleText,
   * durationSeekBar, unitSpinner, amountInput), so the ids start at 5.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  static {
    sViewsWithIds.put(com.hp.babyapp.R.id.customScrollView, 5);
    sViewsWithIds.put(com.hp.babyapp.R.id.parentBottleLayout, 6);
    sViewsWithIds.put(com.hp.babyapp.R.id.bottleLayout, 7);
    sViewsWithIds.put(com.hp.babyapp.R.id.amountView, 8);
    sViewsWithIds.put(com.hp.babyapp.R.id.startDateTime, 9);
    sViewsWithIds.put(com.hp.babyapp.R.id.bottlemilk_spinner_layout, 10);
  }
  public final ConstraintLayout bottleLayout;
  public final View.OnClickListener startDateClickListener;
  /**
   * Copies the amount input's text into the manual model's note field; if the model or that field
   * is null, the text is dropped.
   */
  public InverseBindingListener amountTextWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      String manualModelNote = TextViewUtils.getText(amountInput);
      // manualModel != null
      boolean manualModelJavaLangObjectNull = false;
      ManualTrackerFragment manualModel = ManualBottleTrackerBinding.this.manualModel;
      // manualModel.getNoteField() != null
      boolean manualModelNoteFieldJavaLangObjectNull = false;
      // manualModel.getNoteField()
      ObservableField<String> manualModelNoteField = null;
      manualModelJavaLangObjectNull = (manualModel) != (null);
      if (manualModelJavaLangObjectNull) {
        manualModelNoteField = manualModel.getNoteField();
        manualModelNoteFieldJavaLangObjectNull = (manualModelNoteField) != (null);
        if (manualModelNoteFieldJavaLangObjectNull) {
          manualModelNoteField.set(((java.lang.String) (manualModelNote)));
        }
      }
    }
  };
  /**
   * Does the same for the unit spinner's text, writing it into the unit system model's value text
   * field.
   */
  public InverseBindingListener volumeTextWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      String unitSystemModelValueText = TextViewUtils.getText(unitSpinner);
      // unitSystemModel != null
      boolean unitSystemModelJavaLangObjectNull = false;
      UnitSystemDataModel unitSystemModel = ManualBottleTrackerBinding.this.unitSystemModel;
      // unitSystemModel.getValueText() != null
      boolean unitSystemModelValueTextJavaLangObjectNull = false;
      // unitSystemModel.getValueText()
      ObservableField<String> unitSystemModelValueText1 = null;
      unitSystemModelJavaLangObjectNull = (unitSystemModel) != (null);
      if (unitSystemModelJavaLangObjectNull) {
        unitSystemModelValueText1 = unitSystemModel.getValueText();
        unitSystemModelValueTextJavaLangObjectNull = (unitSystemModelValueText1) != (null);
        if (unitSystemModelValueTextJavaLangObjectNull) {
          unitSystemModelValueText1.set(((java.lang.String) (unitSystemModelValueText)));
        }
      }
    }
  };
  /**
   * Bits: 0x1 note, 0x2 note max length, 0x4 unit system and 0x8 value text are the four observed
   * fields, by registration id 0 to 3. 0x10 is the unit model variable, 0x20 the manual model
   * variable, and 0x40 a full rebind from invalidateAll.
   */
  public long mDirtyFlags = -1l;
  
  public ManualBottleTrackerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sParamIncludes, sViewsWithIds));
  }
  public ManualBottleTrackerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 4 matches the four registration ids 0 to 3 used in executeBindings.
    super(bindingComponent, root, 4, (EditText) bindings[4], (CustomAmountView) bindings[8]
        , (SeekBar) bindings[2], (ConstraintLayout) bindings[7], (CustomMaterialSpinner) bindings[3], (LinearLayout) bindings[10]
        , (CustomScrollView) bindings[5], (ConstraintLayout) bindings[6], (TextView) bindings[1]
        , (CustomDateTimeView) bindings[9]);
    // The tags on the tagged views are cleared once those views are held as fields.
    this.amountInput.setTag(null);
    this.durationSeekBar.setTag(null);
    this.unitSpinner.setTag(null);
    this.bottleLayout = (ConstraintLayout) bindings[0];
    this.bottleLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Built with this binding as its listener; it is attached to titleText during the full rebind.
    startDateClickListener = new OnClickListener(this, 1);
    invalidateAll();
  }
  @Override
  public boolean onFieldChange(int id, Object observable, int fieldId) {
    // The id is the registration id given to updateRegistration; ids outside 0 to 3 are ignored.
    switch (id) {
      case 0: {
        return onVolumeChanged((ObservableField) observable, fieldId);
      }
      case 1: {
        return onAmountChanged((ObservableField) observable, fieldId);
      }
      case 2: {
        return onUnitChanged((ObservableField) observable, fieldId);
      }
      case 3: {
        return onStartDateChanged((ObservableField) observable, fieldId);
      }
    }
    return false;
  }
  private boolean onVolumeChanged(ObservableField worstCaseString, int fieldId) {
    // Only fieldId 0 marks the bit; any other fieldId returns false without marking anything, in
    // this and the three handlers below.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onAmountChanged(ObservableField worstCaseString, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onUnitChanged(ObservableField worstCaseObservable, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onStartDateChanged(ObservableField worstCaseObservable, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only ids 22 and 108 are accepted. The value is cast, so a wrong type throws
    // ClassCastException, and any other id returns false.
    if (22 == variableId) {
      setUnitSystemModel((UnitSystemDataModel) variable);
    }
    else if (108 == variableId) {
      setManualModel((BottleFeedFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the model, marks 0x10 and notifies id 22 before asking for a rebind, so the new model's
   * fields are read on the next pass.
   */
  @Override
  public void setUnitSystemModel(UnitSystemDataModel UnitSystemModel) {
    this.unitSystemModel = UnitSystemModel;
    synchronized(this) {
      mDirtyFlags |= 0x10l;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }
  /**
   * Same pattern, with bit 0x20 and id 108.
   */
  @Override
  public void setManualModel(BottleFeedFragment manualModel) {
    this.manualModel = manualModel;
    synchronized(this) {
      mDirtyFlags |= 0x20l;
    }
    notifyPropertyChanged(108);
    super.requestRebind();
  }

  /**
   * Does nothing while no manual model is set; position and view are not used.
   */
  @Override
  public final void onItemClick(int position, View view) {
    // manualModel != null
    boolean manualModelJavaLangObjectNull = false;
    BottleFeedFragment manualModel = this.manualModel;
    manualModelJavaLangObjectNull = (manualModel) != (null);
    if (manualModelJavaLangObjectNull) {
      manualModel.saveEntry();
    }
  }
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Bits are taken and cleared under the lock, so a change arriving while views update sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: after setUnitSystemModel alone the bits are 0x10, which meets 0x5c, 0x50, 0x54 and
    // 0x58, so every unit view is refreshed. Because 0x10 & 0x63 is 0, the note views keep their
    // text.
    UnitSystemDataModel unitSystemModel = this.unitSystemModel;
    ManualTrackerFragment manualModel = this.manualModel;
    int manualModelNoteMaxLength = 0;
    int unitSystemModelItemsArrayId;
    int sliderProgressDrawable;
    String unitSystemModelValueText;
    // Each dirty bit marks an observed field or a variable that changed since the last rebind.
    if ((dirtyFlags & 0x5cL) != 0) {
      // The array id is read only under 0x50; otherwise it stays 0, but setEntries also runs only
      // under 0x50, so that 0 is never applied.
      unitSystemModelItemsArrayId = (dirtyFlags & 0x50L) != 0 && unitSystemModel != null ? unitSystemModel.getItemsArrayId() : 0;
      long unitSystemDirtyFlags = dirtyFlags & 0x54L;
      if (unitSystemDirtyFlags != 0) {
        ObservableField<UnitSystemDataModel.UnitSystem> unitSystemModelUnitSystemSpinner;
        if (unitSystemModel != null) {
          unitSystemModelUnitSystemSpinner = unitSystemModel.getUnitSystem();
        } else {
          unitSystemModelUnitSystemSpinner = null;
        }
        // Registration 2 now follows the current model's unit system field, so its later changes
        // reach case 2 and set 0x4.
        updateRegistration(2, unitSystemModelUnitSystemSpinner);
        // A null field or a null value counts as not ML, so the ounce drawable is chosen.
        boolean isMl = (unitSystemModelUnitSystemSpinner != null ? unitSystemModelUnitSystemSpinner.get() : null)
            == UnitSystemDataModel.UnitSystem.ML;
        if (unitSystemDirtyFlags != 0) {
          dirtyFlags |= isMl ? 0x100L : 0x80L;
        }
        if (isMl) {
          sliderProgressDrawable = com.hp.babyapp.R.drawable.slider_progress_bottle_feeding_ml;
        } else {
          sliderProgressDrawable = com.hp.babyapp.R.drawable.slider_progress_bottle_feeding_oz;
        }
      } else {
        sliderProgressDrawable = 0;
      }
      if ((dirtyFlags & 0x58L) != 0) {
        ObservableField<String> unitSystemModelValueTextField;
        if (unitSystemModel != null) {
          unitSystemModelValueTextField = unitSystemModel.getValueText();
        } else {
          unitSystemModelValueTextField = null;
        }
        // Registration 3 likewise follows the value text field.
        updateRegistration(3, unitSystemModelValueTextField);
        if (unitSystemModelValueTextField != null) {
          unitSystemModelValueText = unitSystemModelValueTextField.get();
        } else {
          unitSystemModelValueText = null;
        }
      } else {
        unitSystemModelValueText = null;
      }
    } else {
      unitSystemModelValueText = null;
      unitSystemModelItemsArrayId = 0;
      sliderProgressDrawable = 0;
    }
    String manualModelNote;
    if ((dirtyFlags & 0x63L) != 0) {
      if ((dirtyFlags & 0x61L) != 0) {
        ObservableField<String> manualModelNoteField;
        if (manualModel != null) {
          manualModelNoteField = manualModel.getNoteField();
        } else {
          manualModelNoteField = null;
        }
        // Registrations 0 and 1 follow the manual model's note field and note max length field.
        updateRegistration(0, manualModelNoteField);
        if (manualModelNoteField != null) {
          manualModelNote = manualModelNoteField.get();
        } else {
          manualModelNote = null;
        }
      } else {
        manualModelNote = null;
      }
      if ((dirtyFlags & 0x62L) != 0) {
        ObservableField<Integer> manualModelNoteMaxLengthField;
        if (manualModel != null) {
          manualModelNoteMaxLengthField = manualModel.getNoteMaxLengthField();
        } else {
          manualModelNoteMaxLengthField = null;
        }
        updateRegistration(1, manualModelNoteMaxLengthField);
        // safeUnbox turns a missing value into 0, so with no model the max length passed is 0.
        manualModelNoteMaxLength = ViewDataBinding.safeUnbox(
            manualModelNoteMaxLengthField != null ? manualModelNoteMaxLengthField.get() : null);
      }
    } else {
      manualModelNote = null;
    }
    if ((dirtyFlags & 0x62L) != 0) {
      TextViewUtils.setMaxLength(this.amountInput, manualModelNoteMaxLength);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      TextViewUtils.setTextIfChanged(this.amountInput, manualModelNote);
    }
    // Only invalidateAll sets 0x40, so the text watchers and the title click listener are attached
    // on a full rebind rather than on every change.
    if ((dirtyFlags & 0x40L) != 0) {
      TextViewUtils.setTextWatcher(this.amountInput, null, null, null, amountTextWatcher);
      TextViewUtils.setTextWatcher(this.unitSpinner, null, null, null, volumeTextWatcher);
      this.titleText.setOnClickListener(startDateClickListener);
    }
    if ((dirtyFlags & 0x54L) != 0) {
      // Both drawables get the same resource; this runs only when the 0x54 branch above set
      // sliderProgressDrawable.
      ViewBindings.setProgressDrawableRes(this.durationSeekBar, sliderProgressDrawable);
      ViewBindings.setIndeterminateDrawableRes(this.durationSeekBar, sliderProgressDrawable);
    }
    if ((dirtyFlags & 0x50L) != 0) {
      ProgressBindingAdapters.setEntries(this.unitSpinner, unitSystemModelItemsArrayId);
    }
    if ((dirtyFlags & 0x58L) != 0) {
      TextViewUtils.setTextIfChanged(this.unitSpinner, unitSystemModelValueText);
    }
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

  /**
   * Replaces all pending bits with 0x40, which every mask in executeBindings includes, so the next
   * pass re-reads both models and refreshes every view.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x40l;
    }
    requestRebind();
  }
}
