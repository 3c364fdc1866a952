/*
 * Two-way binds a notes text field and a save click on a solids tracking screen to its view model.
 * The view model's note max-length field and note text field are observed as local fields 0 and 1.
 * Changes to them, a new view model or a full invalidate set bits in mDirtyFlags, and
 * executeBindings copies and clears those bits under the lock and updates only the parts whose
 * bits are set. Text typed into notesField flows back through textListener into the note field,
 * and a tap on totalText calls onSave.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.tracking.graph.piechart.CustomPieChart;
import com.hp.babyplus.baby20.tracking.soothing.manual.ManualTrackerFragment;
import com.hp.babyplus.baby20.tracking.soothing.manual.SolidsTrackerFragment;
import com.hp.babyplus.baby20.utils.CustomAmountView;
import com.hp.babyplus.baby20.utils.CustomDateTimeView;

public class ManualTrackerBinding extends SootheManualBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Fills slots 3 to 10 of the bindings array; slot 0 is the root layout, slot 1 the notes field
     * and slot 2 the total text, whose binding tags are cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.hp.babyapp.R.id.startDateTime, 3);
        sViewsWithIds.put(com.hp.babyapp.R.id.fruitAmountView, 4);
        sViewsWithIds.put(com.hp.babyapp.R.id.grainsAmountView, 5);
        sViewsWithIds.put(com.hp.babyapp.R.id.vegetablesAmountView, 6);
        sViewsWithIds.put(com.hp.babyapp.R.id.diaryAmountView, 7);
        sViewsWithIds.put(com.hp.babyapp.R.id.meatsAmountView, 8);
        sViewsWithIds.put(com.hp.babyapp.R.id.otherAmountView, 9);
        sViewsWithIds.put(com.hp.babyapp.R.id.pie_chart, 10);
    }

    @NonNull
    public final View.OnClickListener clickListener;

    /**
     * Bit 1 marks a change to the max-length field, bit 2 a change to the note text, bit 4 a new
     * view model and bit 8 a full invalidate.
     */
    public long mDirtyFlags;

    /**
     * Reads the current text of notesField and writes it into the view model's note field, and
     * does nothing when the view model or that field is null.
     */
    public InverseBindingListener textListener;

    public ManualTrackerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ManualTrackerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 2 declares two observed local fields, ids 0 and 1, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2, (EditText) bindings[1], (CustomAmountView) bindings[7], (CustomAmountView) bindings[4], (CustomAmountView) bindings[5], (CustomAmountView) bindings[8], (CustomAmountView) bindings[9], (CustomPieChart) bindings[10], (TextView) bindings[2], (ConstraintLayout) bindings[0], (CustomDateTimeView) bindings[3], (CustomAmountView) bindings[6]);
        this.textListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String notesTextValue = TextViewUtils.getText(ManualTrackerBinding.this.notesField);
                ManualTrackerFragment viewModelNoteTextValue = ManualTrackerBinding.this.viewModel;
                if (viewModelNoteTextValue != null) {
                    ObservableField<String> noteField = viewModelNoteTextValue.getNoteField();
                    if (noteField != null) {
                        noteField.set(notesTextValue);
                    }
                }
            }
        };
        this.mDirtyFlags = -1;
        this.notesField.setTag(null);
        this.totalText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Routes clicks to this binding's onItemClick; it is attached to totalText only during a
        // full invalidate pass.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onAmountChanged((ObservableField) object, fieldId);
            case 1:
                return onNoteChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 108 is accepted; any other id returns false, so the caller knows the
        // value was not set here.
        if (108 != variableId) {
            return false;
        }
        setViewModel((SolidsTrackerFragment) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable SolidsTrackerFragment ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    /**
     * Handles local id 0, the note max-length field; only field id 0 sets bit 1 and asks for a
     * rebind.
     */
    private boolean onAmountChanged(ObservableField observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onNoteChanged(ObservableField observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int callbackArg0, View callbackArg1) {
        SolidsTrackerFragment viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onSave();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String notesTextValue;
        int noteFieldMaxLength;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ManualTrackerFragment viewModel = this.viewModel;
        if ((dirtyFlags & 15) != 0) {
            // Mask 13 is bits 1, 4 and 8, the inputs the max length depends on.
            if ((dirtyFlags & 13) != 0) {
                ObservableField<Integer> noteFieldMaxLengthField = null;
                if (viewModel != null) {
                    noteFieldMaxLengthField = viewModel.getNoteMaxLengthField();
                }
                updateRegistration(0, noteFieldMaxLengthField);
                // safeUnbox turns a missing value into 0, so a null view model or a null field
                // gives a max length of 0.
                noteFieldMaxLength = ViewDataBinding.safeUnbox(noteFieldMaxLengthField != null ? (Integer) noteFieldMaxLengthField.get() : null);
            } else {
                noteFieldMaxLength = 0;
            }
            // Mask 14 is bits 2, 4 and 8. For example, an edit that changes only the note field
            // sets bit 2: 2 & 13 is 0, so the max length is skipped, and 2 & 14 is 2, so only the
            // text is refreshed.
            if ((dirtyFlags & 14) != 0) {
                ObservableField<String> noteField = null;
                if (viewModel != null) {
                    noteField = viewModel.getNoteField();
                }
                updateRegistration(1, noteField);
                if (noteField != null) {
                    notesTextValue = (String) noteField.get();
                } else {
                    notesTextValue = null;
                }
            } else {
                notesTextValue = null;
            }
        } else {
            noteFieldMaxLength = 0;
            notesTextValue = null;
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewUtils.setMaxLength(this.notesField, noteFieldMaxLength);
        }
        if ((dirtyFlags & 14) != 0) {
            // Text written back by textListener returns here as a note field change carrying the
            // same value.
            TextViewUtils.setTextIfChanged(this.notesField, notesTextValue);
        }
        // Only invalidateAll sets bit 8, so the text watcher and the click listener are attached
        // once per full invalidate, not on every change.
        if ((dirtyFlags & 8) != 0) {
            TextViewUtils.setTextWatcher(this.notesField, null, null, null, this.textListener);
            this.totalText.setOnClickListener(this.clickListener);
        }
    }
}
