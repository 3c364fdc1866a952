/*
 * Binds an appointment entry form to an AppointmentModel presenter and a fragment in both
 * directions. Forward, executeBindings reads the presenter's and fragment's ObservableFields,
 * registers each under a local id so that its changes come back through onFieldChange as a dirty
 * bit, and pushes the values into the note EditText, the spinner and the included text-input
 * layouts. Backward, text watchers and inverse listeners installed on the first pass copy edited
 * text into the same fields. Five included bindings are invalidated, checked and executed along
 * with this one, and a click on the status text saves through the fragment.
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

import com.hp.babyplus.baby20.dao.EditableListItem;
import com.hp.babyplus.baby20.tracking.appointments.AppointmentModel;
import com.hp.babyplus.baby20.tracking.appointments.ManualAppointmentsFragment;
import com.hp.babyplus.baby20.tracking.soothing.manual.ManualTrackerFragment;
import com.hp.babyplus.baby20.utils.CustomDateTimeView;
import com.hp.babyplus.baby20.utils.customviews.CustomMaterialSpinner;

public class ManualAppointmentsBinding extends ManualAppointmentsFragmentBinding implements ClickCallbackListener.ClickCallback {
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  public static final SparseIntArray VIEWS_WITH_IDS;

  public final RelativeLayout rootLayout;

  /**
   * The only click listener, with id 1, attached to statusText on the first pass; onItemClick
   * ignores the id.
   */
  public final View.OnClickListener clickListener;
  /**
   * Null until the first pass ends, so that pass installs the three inverse listeners with no
   * previous listener passed in.
   */
  public ViewDataBinding.PropertyChangedInverseListener oldContactCallback;
  public ViewDataBinding.PropertyChangedInverseListener oldLocationCallback;
  public ViewDataBinding.PropertyChangedInverseListener oldTimeCallback;

  /**
   * Copies the note EditText's text into the fragment's note field, the same field executeBindings
   * shows in that EditText; it does nothing when the fragment or the field is null.
   */
  public InverseBindingListener fragmentTitleCallback = new InverseBindingListener() {
    @Override
    public void onChange() {
      String fragmentTitleValue = TextViewUtils.getText(ManualAppointmentsBinding.this.editText);
      ManualTrackerFragment fragment = ManualAppointmentsBinding.this.fragment;
      if ((fragment) != (null)) {
        ObservableField viewModelField = fragment.getNoteField();
        if (viewModelField != null) {
          viewModelField.set(fragmentTitleValue);
        }
      }
    }
  };
  /**
   * Copies the spinner's text into the presenter's frequency field, which executeBindings writes
   * back into the spinner under bit 0x20.
   */
  public InverseBindingListener titleCallback = new InverseBindingListener() {
    @Override
    public void onChange() {
      String eventTypeValue = TextViewUtils.getText(ManualAppointmentsBinding.this.spinner);
      AppointmentModel presenter = ManualAppointmentsBinding.this.presenter;
      if ((presenter) != (null)) {
        ObservableField viewModelField = presenter.getFrequencyField();
        if (viewModelField != null) {
          viewModelField.set(eventTypeValue);
        }
      }
    }
  };
  /**
   * Built with property id 91 and installed on ageLayout; copies its text into the presenter's
   * contact field, which feeds ageLayout back under bit 0x1.
   */
  public ViewDataBinding.PropertyChangedInverseListener contactTextCallback = new ViewDataBinding.PropertyChangedInverseListener(91) {
    @Override
    public void onChange() {
      String presenterContactGet = ManualAppointmentsBinding.this.ageLayout.getText();
      AppointmentModel presenter = ManualAppointmentsBinding.this.presenter;
      if ((presenter) != (null)) {
        ObservableField viewModelField = presenter.getContact();
        if (viewModelField != null) {
          viewModelField.set(presenterContactGet);
        }
      }
    }
  };
  /**
   * Copies timeRow's text into the presenter's name field, the source of timeRow's own text under
   * bit 0x4.
   */
  public ViewDataBinding.PropertyChangedInverseListener timeTextCallback = new ViewDataBinding.PropertyChangedInverseListener(91) {
    @Override
    public void onChange() {
      String presenterNameGet = ManualAppointmentsBinding.this.timeRow.getText();
      AppointmentModel presenter = ManualAppointmentsBinding.this.presenter;
      if ((presenter) != (null)) {
        ObservableField viewModelField = presenter.getName();
        if (viewModelField != null) {
          viewModelField.set(presenterNameGet);
        }
      }
    }
  };
  /**
   * Copies dateRow's text into the presenter's location field, which drives dateRow under bit
   * 0x800.
   */
  public ViewDataBinding.PropertyChangedInverseListener locationTextCallback = new ViewDataBinding.PropertyChangedInverseListener(91) {
    @Override
    public void onChange() {
      String presenterLocationGet = ManualAppointmentsBinding.this.dateRow.getText();
      AppointmentModel presenter = ManualAppointmentsBinding.this.presenter;
      if ((presenter) != (null)) {
        ObservableField viewModelField = presenter.getLocation();
        if (viewModelField != null) {
          viewModelField.set(presenterLocationGet);
        }
      }
    }
  };

  /**
   * Bits 0x1 to 0x800 stand for local field ids 0 to 11, 0x1000 for the fragment and 0x2000 for
   * the presenter; -1 keeps hasPendingBindings true until invalidateAll sets 0x4000.
   */
  public long dirtyFlags = -1L;
  static {
    // Twelve slots; the layout in slot 1 includes five layouts whose bindings fill slots 6 to 10,
    // three text-input ones and two icon-text-switch ones.
    INCLUDES = new ViewDataBinding.IncludedLayouts(12);
    INCLUDES.setIncludes(1,
        new String[] {"material_text_input_layout", "material_text_input_layout", "material_text_input_layout", "list_item_icon_text_switch", "list_item_icon_text_switch"},
        new int[] {6, 7, 8, 9, 10},
        new int[] {com.hp.babyapp.R.layout.material_text_input_layout, com.hp.babyapp.R.layout.material_text_input_layout, com.hp.babyapp.R.layout.material_text_input_layout, com.hp.babyapp.R.layout.list_item_icon_text_switch, com.hp.babyapp.R.layout.list_item_icon_text_switch});

    VIEWS_WITH_IDS = new SparseIntArray();
    // Slot 11 receives the view with id startDateTime, cast to CustomDateTimeView in the
    // constructor.
    VIEWS_WITH_IDS.put(com.hp.babyapp.R.id.startDateTime, 11);
  }
  public ManualAppointmentsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
  }
  public ManualAppointmentsBinding(DataBindingComponent bindingComponent, View root
      , Object[] bindings) {
    // The 12 here is the number of local field ids, matching the cases in onFieldChange; the slot
    // order must match the casts below and the INCLUDES table.
    super(bindingComponent, root, 12, (EditText) bindings[2]
        , (ConstraintLayout) bindings[1]
        , (HeaderView) bindings[7]
        , (CustomMaterialSpinner) bindings[4]
        , (LinearLayout) bindings[3]
        , (HeaderView) bindings[8]
        , (HeaderView) bindings[6]
        , (GuidelineBinding) bindings[10]
        , (TextView) bindings[5]
        , (CustomDateTimeView) bindings[11]
        , (GuidelineBinding) bindings[9]);
    editText.setTag(null);
    contentLayout.setTag(null);
    setContainedBinding(ageLayout);
    spinner.setTag(null);
    spinnerLayout.setTag(null);
    setContainedBinding(dateRow);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(timeRow);
    setContainedBinding(dateField);
    statusText.setTag(null);
    setContainedBinding(notesField);
    setRootTag(root);
    this.clickListener = new ClickCallbackListener(this, 1);
    this.invalidateAll();
  }

  @Override
  public void setPresenter(AppointmentModel presenter) {
    this.presenter = presenter;
    synchronized(this) {
      // Bit 0x2000 is part of every presenter-driven mask, such as 0x6001 and 0x682d, so a new
      // presenter refreshes all presenter values on the next pass.
      dirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public void setFragment(ManualAppointmentsFragment fragment) {
    this.fragment = fragment;
    synchronized(this) {
      // Bit 0x1000 is covered by masks 0x5002 and 0x5080, so a new fragment re-reads the note text
      // and its maximum length.
      dirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(108);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work if this binding or any of the five included bindings has some, checking
    // its own flags first under the lock.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (timeRow.hasPendingBindings()) {
      return true;
    }
    if (ageLayout.hasPendingBindings()) {
      return true;
    }
    if (dateRow.hasPendingBindings()) {
      return true;
    }
    if (notesField.hasPendingBindings()) {
      return true;
    }
    if (dateField.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4000 marks the first binding pass
      dirtyFlags = 0x4000L;
    }
    // The five included bindings are invalidated as well, and executeBindings runs each of them at
    // its end, so they also redo a full pass.
    timeRow.invalidateAll();
    ageLayout.invalidateAll();
    dateRow.invalidateAll();
    notesField.invalidateAll();
    dateField.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Ids 108 and 22 are the ones setFragment and setPresenter announce with
    // notifyPropertyChanged; any other id returns false.
    boolean variableSet = false;
    if (108 == variableId) {
      setFragment((ManualAppointmentsFragment) variable);
      variableSet = true;
    }
    else if (22 == variableId) {
      setPresenter((AppointmentModel) variable);
      variableSet = true;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes a change by the local id it was registered under to a handler that sets the bit 1
    // shifted left by that id; only fieldId 0 marks the bit, other property ids return false.
    switch (localFieldId) {
      case 0 :
        // Go by the registrations in executeBindings: id 0 is the presenter's contact, 1 the
        // fragment's note max length, 2 the name, 3 the reminder state, 5 the frequency, 7 the
        // note text and 11 the location.
        return onChangeDateField((ObservableField) object, fieldId);
      case 1 :
        return onChangeContactField((ObservableField) object, fieldId);
      case 2 :
        return onChangeTitleField((ObservableField) object, fieldId);
      case 3 :
        return onChangeLocationField((ObservableField) object, fieldId);
      case 4 :
        return onChangeDateInput((HeaderView) object, fieldId);
      case 5 :
        return onChangeReminderField((ObservableField) object, fieldId);
      case 6 :
        return onChangeTimeInput((GuidelineBinding) object, fieldId);
      case 7 :
        return onChangeNoteField((ObservableField) object, fieldId);
      case 8 :
        return onChangeTitleInput((HeaderView) object, fieldId);
      case 9 :
        return onChangeNoteInput((GuidelineBinding) object, fieldId);
      case 10 :
        return onChangeLocationInput((HeaderView) object, fieldId);
      case 11 :
        return onChangeStartField((ObservableField) object, fieldId);
    }
    return false;
  }
  /**
   * Each handler below ORs its own bit into dirtyFlags under the lock and returns true to report
   * the change as handled.
   */
  public final boolean onChangeDateField(ObservableField viewModelDelegateField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeContactField(ObservableField viewModelDelegateField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeTitleField(ObservableField viewModelDelegateField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Id 3 is the reminder item's state, so toggling the reminder lands here and sets 0x8, which
   * mask 0x6008 turns into a new spinnerLayout visibility.
   */
  public final boolean onChangeLocationField(ObservableField viewModelDelegateField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeDateInput(HeaderView ageLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeReminderField(ObservableField viewModelDelegateField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeTimeInput(GuidelineBinding guidelineLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeNoteField(ObservableField viewModelDelegateField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeTitleInput(HeaderView ageLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeNoteInput(GuidelineBinding guidelineLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeLocationInput(HeaderView viewModelDelegateDateTimeMethodsLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  /**
   * Id 11 is the presenter's location field; bit 0x800 makes mask 0x6800 re-read it into dateRow.
   */
  public final boolean onChangeStartField(ObservableField viewModelDelegateField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void onItemClick(int position, View v) {
    ManualAppointmentsFragment fragment = this.fragment;
    if ((fragment) != (null)) {
      fragment.saveAppointment();
    }
  }


  @Override
  public void executeBindings() {
    // The copy and reset happen together under the lock, so bits set during this pass wait for the
    // next one instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ManualTrackerFragment fragment = this.fragment;
    AppointmentModel presenter = this.presenter;
    int noteMaxLength;
    String noteFieldGetNoteField;
    // 0x5082 combines the first-pass bit, the fragment bit and the two fragment field bits; the
    // inner masks split it into max length (0x2) and note text (0x80).
    if (((dirtyFlags & 0x5082L) != 0)) {
      if (((dirtyFlags & 0x5002L) != 0)) {
        ObservableField fragmentGetNoteMaxLengthField = (fragment) != (null) ? fragment.getNoteMaxLengthField() : null;
        // Re-registering id 1 moves the observer to whichever field the current fragment returns,
        // or drops it when that is null.
        updateRegistration(1, fragmentGetNoteMaxLengthField);
        // safeUnbox turns a missing value into 0, so a null fragment, field or value yields max
        // length 0.
        noteMaxLength = ViewDataBinding.safeUnbox(fragmentGetNoteMaxLengthField != null ? (Integer) fragmentGetNoteMaxLengthField.get() : null);
      } else {
        noteMaxLength = 0;
      }
      if (((dirtyFlags & 0x5080L) != 0)) {
        ObservableField fragmentGetNoteField = (fragment) != (null) ? fragment.getNoteField() : null;
        updateRegistration(7, fragmentGetNoteField);
        noteFieldGetNoteField = (fragmentGetNoteField != null) ? (String) fragmentGetNoteField.get() : null;
      } else {
        noteFieldGetNoteField = null;
      }
    } else {
      noteMaxLength = 0;
      noteFieldGetNoteField = null;
    }
    String contactField1;
    String nameField1;
    String frequencyField1;
    String locationField1;
    int reminderVisibility;
    int reminderArrayRes;
    EditableListItem presenterToggleItem;
    EditableListItem presenterReminderItem;
    // 0x682d is the first-pass and presenter bits plus the five presenter field bits 0x1, 0x4,
    // 0x8, 0x20 and 0x800.
    if (((dirtyFlags & 0x682dL) != 0)) {
      // The reminder array and calendar item are plain getters with no observed field, so only a
      // first pass or a new presenter reloads them.
      if (((dirtyFlags & 0x6000L) != 0) && (presenter) != (null)) {
        reminderArrayRes = presenter.getReminderArrayRes();
        presenterToggleItem = presenter.getCalendarItem();
      } else {
        reminderArrayRes = 0;
        presenterToggleItem = null;
      }
      if (((dirtyFlags & 0x6001L) != 0)) {
        ObservableField contactField = (presenter) != (null) ? presenter.getContact() : null;
        updateRegistration(0, contactField);
        contactField1 = (contactField != null) ? (String) contactField.get() : null;
      } else {
        contactField1 = null;
      }
      if (((dirtyFlags & 0x6004L) != 0)) {
        ObservableField presenterOrPresenterName = (presenter) != (null) ? presenter.getName() : null;
        updateRegistration(2, presenterOrPresenterName);
        nameField1 = (presenterOrPresenterName != null) ? (String) presenterOrPresenterName.get() : null;
      } else {
        nameField1 = null;
      }
      if (((dirtyFlags & 0x6020L) != 0)) {
        ObservableField presenterOrPresenterGetFrequencyField = (presenter) != (null) ? presenter.getFrequencyField() : null;
        updateRegistration(5, presenterOrPresenterGetFrequencyField);
        frequencyField1 = (presenterOrPresenterGetFrequencyField != null) ? (String) presenterOrPresenterGetFrequencyField.get() : null;
      } else {
        frequencyField1 = null;
      }
      long reminderDirtyFlags = dirtyFlags & 0x6008L;
      if (reminderDirtyFlags != 0) {
        // The state field sits two levels down, so a new reminder item from a new presenter moves
        // registration 3 onto that item's state field.
        presenterReminderItem = (presenter) != (null) ? presenter.getReminderItem() : null;
        ObservableField reminderItemGetState = (presenterReminderItem != null) ? presenterReminderItem.getState() : null;
        updateRegistration(3, reminderItemGetState);
        // A null item, state or value unboxes to false, the same as a reminder switched off.
        boolean reminderOn = ViewDataBinding.safeUnbox(reminderItemGetState != null ? (Boolean) reminderItemGetState.get() : null);
        if (reminderDirtyFlags != 0) {
          if (reminderOn) {
            dirtyFlags |= 0x10000L;
          } else {
            dirtyFlags |= 0x8000L;
          }
        }
        // Reminder off hides spinnerLayout.
        reminderVisibility = reminderOn ? View.VISIBLE : View.GONE;
      } else {
        reminderVisibility = 0;
        presenterReminderItem = null;
      }
      if (((dirtyFlags & 0x6800L) != 0)) {
        ObservableField presenterGetLocation = (presenter) != (null) ? presenter.getLocation() : null;
        updateRegistration(11, presenterGetLocation);
        locationField1 = (presenterGetLocation != null) ? (String) presenterGetLocation.get() : null;
      } else {
        locationField1 = null;
      }
    } else {
      locationField1 = null;
      nameField1 = null;
      frequencyField1 = null;
      reminderVisibility = 0;
      presenterToggleItem = null;
      reminderArrayRes = 0;
      contactField1 = null;
      presenterReminderItem = null;
    }

    if (((dirtyFlags & 0x5002L) != 0)) {
      TextViewUtils.setMaxLength(this.editText, noteMaxLength);
    }
    if (((dirtyFlags & 0x5080L) != 0)) {
      TextViewUtils.setTextIfChanged(this.editText, noteFieldGetNoteField);
    }
    // Bit 0x4000 is set only by invalidateAll, so the watchers, inverse listeners, hints and click
    // listener below are attached once per full invalidation rather than on every change.
    long firstPassFlags = dirtyFlags & 0x4000L;
    if (firstPassFlags != 0) {
      TextViewUtils.setTextWatcher(this.editText, null, null, null, fragmentTitleCallback);
      // The first argument is the previously installed listener, null on the first pass, and the
      // second is the one to install.
      ViewDataBinding.setBindingInverseListener(this.ageLayout, oldContactCallback, contactTextCallback);
      this.ageLayout.setHint(com.hp.babyapp.R.string.contact);
      TextViewUtils.setTextWatcher(this.spinner, null, null, null, titleCallback);
      ViewDataBinding.setBindingInverseListener(this.dateRow, oldLocationCallback, locationTextCallback);
      this.dateRow.setHint(com.hp.babyapp.R.string.appointment_location);
      ViewDataBinding.setBindingInverseListener(this.timeRow, oldTimeCallback, timeTextCallback);
      this.timeRow.setHint(com.hp.babyapp.R.string.appointment);
      this.statusText.setOnClickListener(this.clickListener);
    }
    if (((dirtyFlags & 0x6001L) != 0)) {
      this.ageLayout.setText(contactField1);
    }
    // Any mask containing 0x6000 also matches 0x6008, so presenterReminderItem has been loaded
    // above whenever this block runs.
    if (((dirtyFlags & 0x6000L) != 0)) {
      ProgressBindingAdapters.setEntries(this.spinner, reminderArrayRes);
      // dateField shows the reminder item and notesField the calendar item, both included bindings
      // taking an EditableListItem model.
      this.dateField.setModel(presenterReminderItem);
      this.notesField.setModel(presenterToggleItem);
    }
    if (((dirtyFlags & 0x6020L) != 0)) {
      TextViewUtils.setTextIfChanged(this.spinner, frequencyField1);
    }
    if (((dirtyFlags & 0x6008L) != 0)) {
      this.spinnerLayout.setVisibility(reminderVisibility);
    }
    if (((dirtyFlags & 0x6800L) != 0)) {
      this.dateRow.setText(locationField1);
    }
    // Example: typing in timeRow sets the name field through timeTextCallback, whose change on id
    // 2 sets 0x4 and brings this block back with the same text.
    if (((dirtyFlags & 0x6004L) != 0)) {
      this.timeRow.setText(nameField1);
    }
    if (firstPassFlags != 0) {
      // remember the registered listeners so they can be replaced later
      this.oldContactCallback = contactTextCallback;
      this.oldLocationCallback = locationTextCallback;
      this.oldTimeCallback = timeTextCallback;
    }
    // Included bindings run after this binding's own views are set, so each child works with the
    // model it was just given.
    ViewDataBinding.executeBindingsOn(timeRow);
    ViewDataBinding.executeBindingsOn(ageLayout);
    ViewDataBinding.executeBindingsOn(dateRow);
    ViewDataBinding.executeBindingsOn(notesField);
    ViewDataBinding.executeBindingsOn(dateField);
  }
}
