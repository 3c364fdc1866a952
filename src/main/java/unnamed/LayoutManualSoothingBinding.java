/*
 * Wires the soothing entry layout by hand. The constructor maps the views, attaches a TextWatcher
 * and the submit click, then invalidates. setFragment and any field change set the single dirty
 * bit and request a rebind. executeBindings clears that bit, re-registers observer 0 on the
 * fragment's note and pushes the note's text into the EditText. Both directions copy only when the
 * text differs, which keeps the watcher and the rebind from feeding each other.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.tracking.soothing.manual.SoothingManualFragment;
import com.hp.babyplus.baby20.utils.CustomDateTimeView;
import com.hp.babyplus.baby20.utils.CustomDurationView;

/**
 * Binds layout_manual_soothing (a sleep or a cry entered by hand) to SoothingManualFragment: the
 * note follows the fragment's note both ways and the submit button saves.
 */
public class LayoutManualSoothingBinding extends ViewDataBinding {
    /**
     * Maps view ids to slots 1 to 5 of the mapBindings array; slot 0 is the root. Each slot must
     * match its cast in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.soothing_start_time, 1);
        sViewsWithIds.put(R.id.soothing_end_time, 2);
        sViewsWithIds.put(R.id.soothing_duration, 3);
        sViewsWithIds.put(R.id.soothing_note, 4);
        sViewsWithIds.put(R.id.soothing_submit, 5);
    }

    public final CustomDateTimeView startTimeView;
    public final CustomDateTimeView endTimeView;
    public final CustomDurationView durationView;
    public final EditText noteInput;
    public final TextView submitButton;
    public SoothingManualFragment fragment;
    /**
     * Starts at -1, so hasPendingBindings is true before the first pass. The constructor's
     * invalidateAll then narrows it to bit 1.
     */
    private long dirtyFlags = -1L;

    public LayoutManualSoothingBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LayoutManualSoothingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observed field 0 is the fragment's note.
        super(bindingComponent, root, 1);
        this.startTimeView = (CustomDateTimeView) bindings[1];
        this.endTimeView = (CustomDateTimeView) bindings[2];
        this.durationView = (CustomDurationView) bindings[3];
        this.noteInput = (EditText) bindings[4];
        this.submitButton = (TextView) bindings[5];
        root.setTag(null);
        setRootTag(root);
        noteInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                SoothingManualFragment current = fragment;
                // The equality check skips the write when the text already matches the note. This
                // stops the setText in executeBindings from echoing back into the field. A null
                // note compares as unequal and is replaced.
                if (current != null && !text.toString().equals(current.getNote().get())) {
                    current.getNote().set(text.toString());
                }
            }
        });
        submitButton.setOnClickListener(view -> {
            if (fragment != null) {
                // The submit click only calls refreshCount, and it does nothing while no fragment
                // is set.
                fragment.refreshCount();
            }
        });
        invalidateAll();
    }

    public void setFragment(SoothingManualFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, so setFragment is the only way to supply the fragment.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Every field change marks the single bit, whatever its ids are.
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        SoothingManualFragment current = fragment;
        // With no fragment, the pass ends here and the views keep their current content.
        if (current == null) {
            return;
        }
        ObservableField<String> note = current.getNote();
        updateRegistration(0, note);
        String text = note.get();
        // A null note leaves the EditText as it is. Equal text is not rewritten, which keeps the
        // cursor in place and avoids triggering the watcher again.
        if (text != null && !text.equals(noteInput.getText().toString())) {
            noteInput.setText(text);
        }
    }
}
