/*
 * Binds the tooth add/edit form to a ToothEntry and a ToothEditView. executeBindings writes the
 * entry's name, formatted date and note into the views and the view model's save flag into the
 * save button. It also registers the date field and the save flag so that a change in either marks
 * the binding dirty. Edits flow back the other way: the note watcher writes the entry's note and
 * the date picker writes its date, and each then calls onFormChanged, while the save click calls
 * save. One dirty boolean stands in for per-field dirty bits, so any change rebinds the whole
 * form.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.memories.teeth.ToothEditView;
import com.richpath.RichPathView;

import org.joda.time.DateTime;

/**
 * The binding DataBinderMapperImpl makes for fragment_tooth_add_edit: the tooth's name, its date
 * (a tap picks another) and note come from the entry; editing the note or the date enables save,
 * and save stores the tooth through the presenter.
 */
public class FragmentToothAddEditBinding extends ToothAddEditBinding implements ClickCallbackListener.ClickCallback {
    /**
     * Ids 1 to 5 are the slots the private constructor casts. The root takes slot 0, which is why
     * the count passed to mapBindings is 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toothTeethImage, 1);
        sViewsWithIds.put(R.id.toothNameText, 2);
        sViewsWithIds.put(R.id.toothDateText, 3);
        sViewsWithIds.put(R.id.toothNoteText, 4);
        sViewsWithIds.put(R.id.toothSaveText, 5);
    }

    /**
     * The ids, not the field names, pick the branch in onItemClick: 2 saves and any other id opens
     * the date picker.
     */
    private final View.OnClickListener dateClick = new ClickCallbackListener(this, 1);
    private final View.OnClickListener saveClick = new ClickCallbackListener(this, 2);
    /**
     * Set when a rebind is owed and cleared at the start of executeBindings. It is always read and
     * written under this object's lock.
     */
    private boolean dirty;

    public FragmentToothAddEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentToothAddEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local field slots are slot 0 for the entry's date field and slot 1 for the
        // save-enabled field, and both are registered in executeBindings.
        super(bindingComponent, root, 2, (RichPathView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (EditText) bindings[4], (TextView) bindings[5]);
        noteText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ToothEditView.ToothEntry entry = toothEntry;
                String note = s.toString();
                // The comparison breaks the loop in which executeBindings calls setText and the
                // watcher fires again. Equal text leaves the entry untouched and skips
                // onFormChanged, and a null entry drops the edit.
                if (entry != null && !note.equals(entry.getToothNoteField().get())) {
                    entry.getToothNoteField().set(note);
                    if (viewModel != null) {
                        viewModel.onFormChanged();
                    }
                }
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(ToothEditView viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public void setToothEntry(ToothEditView.ToothEntry toothEntry) {
        this.toothEntry = toothEntry;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatch goes by the value's type, not by variableId, so any id works. A null value
        // matches neither type and returns false.
        if (variable instanceof ToothEditView) {
            setViewModel((ToothEditView) variable);
            return true;
        }
        if (variable instanceof ToothEditView.ToothEntry) {
            setToothEntry((ToothEditView.ToothEntry) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in either observed field marks the whole form dirty, whatever the field id is.
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        // The listeners are reattached on every pass, and they are the same two objects each time.
        dateText.setOnClickListener(dateClick);
        saveText.setOnClickListener(saveClick);
        ToothEditView.ToothEntry entry = toothEntry;
        if (entry != null) {
            // Registering the date field in slot 0 means a date set by the picker triggers
            // onFieldChange and rebinds the date text. The note field is not registered, because
            // the watcher writes it.
            updateRegistration(0, entry.getDateInLongField());
            toothNameText.setText(entry.getToothName());
            Long date = entry.getDateInLongField().get();
            // A null or non-positive millis shows an empty date instead of the epoch, so 0 gives
            // "".
            dateText.setText(date == null || date <= 0L ? ""
                    : DateUtilsKt.formatDateTime(new DateTime(date), "d MMMM yyyy", getRoot().getContext(), false));
            String note = entry.getToothNoteField().get();
            // The text is set only when it differs, because setText on an EditText resets the
            // cursor while the user types. A null note compares as "".
            if (!noteText.getText().toString().equals(note == null ? "" : note)) {
                noteText.setText(note);
            }
        }
        if (viewModel != null) {
            updateRegistration(1, viewModel.getSaveEnabled());
            // Registering in slot 1 rebinds the button whenever the save flag changes.
            saveText.setEnabled(viewModel.getSaveEnabled().get());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public void onItemClick(int id, View view) {
        // Both branches need the view model and the entry, so a click before both are set does
        // nothing.
        if (viewModel == null || toothEntry == null) {
            return;
        }
        if (id == 2) {
            viewModel.save();
            return;
        }
        Long date = toothEntry.getDateInLongField().get();
        // With no stored date, or one that is zero or less, the picker opens on today.
        DateTime current = date == null || date <= 0L ? DateTime.now() : new DateTime(date);
        new android.app.DatePickerDialog(view.getContext(), (picker, year, month, day) -> {
            // DatePickerDialog months run 0 to 11 and Joda months run 1 to 12, hence the +1 here
            // and the -1 below. For example, picking March passes month 2, which is stored as
            // month 3. withDate keeps the time of day from current.
            toothEntry.getDateInLongField().set(current.withDate(year, month + 1, day).getMillis());
            viewModel.onFormChanged();
        }, current.getYear(), current.getMonthOfYear() - 1, current.getDayOfMonth()).show();
    }
}
