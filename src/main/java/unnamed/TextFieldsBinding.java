/*
 * Two-way data binding between a CustomAmountViewModel and a layout holding an EditText and a
 * TextView. The view model's header field fills the EditText and is written back on each edit. Its
 * valueSet field fills the TextView. A long of dirty bits records what changed: 1 for header, 2
 * for valueSet, 4 for the view model, 8 for a full rebind. executeBindings reads and clears these
 * bits together, then refreshes only the views whose bits are set.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.utils.CustomAmountViewModel;

public class TextFieldsBinding extends InputFieldBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Guarded by synchronized(this). Setters and field observers OR bits into it, and
     * executeBindings swaps it to zero.
     */
    public long mDirtyFlags;
    /**
     * The inverse half of the two-way binding: it copies the EditText's text into the view model's
     * header. With no view model or no header, the edit is not stored.
     */
    public InverseBindingListener textCallback;
    public final ConstraintLayout titleLayout;

    public TextFieldsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds three views under the root: index 0 is the ConstraintLayout, 1 the
        // EditText and 2 the TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TextFieldsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Two observable fields are tracked, matching local field ids 0 and 1 in onFieldChange.
        super(bindingComponent, view, 2, (EditText) bindings[1], (TextView) bindings[2]);
        this.textCallback = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                String text = TextViewUtils.getText(TextFieldsBinding.this.editText);
                CustomAmountViewModel it = TextFieldsBinding.this.viewModel;
                if (it != null) {
                    ObservableField<String> header = it.getHeader();
                    if (header != null) {
                        header.set(text);
                    }
                }
            }
        };
        this.mDirtyFlags = -1L;
        this.editText.setTag(null);
        this.titleView.setTag(null);
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        this.titleLayout = layout;
        this.titleLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 8 alone refreshes every view, since both masks 13
            // and 14 include it.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the header field, registered with updateRegistration(0, ...) in
        // executeBindings. Local id 1 is valueSet.
        switch (localFieldId) {
            case 0:
                return onChangeTitleField((ObservableField) object, fieldId);
            case 1:
                return onChangeSubtitleField((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleField(ObservableField<String> observableField, int fieldId) {
        // Only fieldId 0 sets bit 1 and returns true. Any other id leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitleField(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override // unnamed.InputFieldBinding
    public void setViewModel(CustomAmountViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // Notifies listeners of variable id 66, the only id setVariable accepts, then schedules a
        // rebind.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object value) {
        if (66 != variableId) {
            return false;
        }
        setViewModel((CustomAmountViewModel) value);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        String titleViewModelText;
        String editTextViewModelText;
        // The flags are copied and cleared under the lock. Changes that arrive during the update
        // then set fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CustomAmountViewModel it = this.viewModel;
        String editTextViewModelText2 = null;
        String titleViewModelText2 = null;
        String editTextViewModelText3 = null;
        // The mask 13 (8|4|1) covers the header path and 14 (8|4|2) the valueSet path. For
        // example, a header change sets only bit 1, so 13 matches and 14 does not, and only the
        // EditText is refreshed.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                ObservableField<String> header = it != null ? it.getHeader() : null;
                // Registering again on each pass moves observation to the current view model's
                // field, or drops it when that field is null.
                updateRegistration(0, header);
                if (header != null) {
                    titleViewModelText = header.get();
                } else {
                    titleViewModelText = null;
                }
                titleViewModelText2 = titleViewModelText;
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableField<String> valueSet = it != null ? it.getValueSet() : null;
                updateRegistration(1, valueSet);
                if (valueSet != null) {
                    editTextViewModelText = valueSet.get();
                } else {
                    editTextViewModelText = null;
                }
                editTextViewModelText3 = editTextViewModelText;
            }
            editTextViewModelText2 = editTextViewModelText3;
        }
        if ((dirtyFlags & 13) != 0) {
            // The header value goes to the EditText, while the valueSet value goes to titleView
            // below.
            TextViewUtils.setTextIfChanged(this.editText, titleViewModelText2);
        }
        // The watcher that fires textCallback is attached only on a full rebind (bit 8), that is,
        // after construction or invalidateAll. A new view model does not attach it again.
        if ((8 & dirtyFlags) != 0) {
            TextViewUtils.setTextWatcher(this.editText, null, null, null, this.textCallback);
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewUtils.setTextIfChanged(this.titleView, editTextViewModelText2);
        }
    }
}
