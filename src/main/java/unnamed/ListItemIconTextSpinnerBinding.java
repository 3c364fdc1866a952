/*
 * Two-way binds a spinner view's text to the observable value field of an editable list item and
 * passes the same item to an included binding. setViewModel stores the item, sets bit 4 and
 * requests a rebind. executeBindings then re-registers observation on the item's value field,
 * copies its value into the spinner and applies the input type. Edits in the spinner flow back
 * through mSpinnerListener, which writes the spinner text into the current item's value field. Bit
 * 1 marks a change of that field, 2 a change of the included binding and 8 a full refresh.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.hp.babyplus.baby20.dao.EditableListItem;
import com.hp.babyplus.baby20.utils.customviews.CustomMaterialSpinner;

public class ListItemIconTextSpinnerBinding extends AbstractCustomSpinnerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // views
    public final ConstraintLayout rootLayout;
    // listeners
    public InverseBindingListener mSpinnerListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            String labelText = TextViewBindingAdapter.getTextString(spinner);
            if (viewModel != null) {
                ObservableField value = viewModel.getValue();
                if (value != null) {
                    value.set(labelText);
                }
            }
        }
    };
    // Bit flags marking which bindings have to be executed again.
    public long mDirtyFlags = -1L;

    static {
        // Four view slots; the root, slot 0, hosts one included layout whose binding is slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"list_item_icon_text"}, new int[] {2}, new int[] {com.hp.babyapp.R.layout.list_item_icon_text});
        sViewsWithIds = new SparseIntArray();
        // The guideline is found by id only and lands in slot 3.
        sViewsWithIds.put(com.hp.babyapp.R.id.guideline2, 3);
    }

    public ListItemIconTextSpinnerBinding(final DataBindingComponent component, final View root) {
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    public ListItemIconTextSpinnerBinding(final DataBindingComponent component, final View root, final Object[] views) {
        // Two observable slots: 0 for the item's value field and 1 for the included binding. Slots
        // 3, 2 and 1 go to the parent.
        super(component, root, 2, (Guideline) views[3], (InputBinding) views[2], (CustomMaterialSpinner) views[1]);
        // Makes the included binding a child of this one before the first rebind.
        setContainedBinding(iconTextItem);
        rootLayout = (ConstraintLayout) views[0];
        rootLayout.setTag(null);
        spinner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localField, Object obj, int i2) {
        switch (localField) {
            case 0 :
                return onChangeLabel((ObservableField) obj, i2);
            case 1 :
                return onChangeItemIcon((InputBinding) obj, i2);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        // 57 is the same id passed to notifyPropertyChanged in setViewModel; a value of another
        // type fails the cast with a ClassCastException.
        if (57 == variableId) {
            setViewModel((EditableListItem) variable);
        }
        else {
            z = false;
        }
        return z;
    }

    private boolean onChangeLabel(ObservableField field, int fieldId) {
        // Only property id 0 counts as a change; other ids leave the bits untouched and return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemIcon(InputBinding binding, int fieldId) {
        // No mask in executeBindings tests bit 2; it only makes hasPendingBindings report work.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(EditableListItem editableListItem) {
        // The item is stored, and bit 4 makes the next pass re-read its value field and input
        // type.
        this.viewModel = editableListItem;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Object labelValue = null;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Read once, so the whole pass works on one item even if setViewModel runs in the
        // meantime.
        EditableListItem viewModel = this.viewModel;
        int inputType = 0;

         // Mask 0xD covers bits 1, 4 and 8. The value field is fetched from the current item and
         // registered in slot 0, so a later set() on it sets bit 1. With a null item or field, the
         // registration is removed and the text becomes null.
         if ((dirtyFlags & 0xDL) != 0) {

             ObservableField value = null;
             if (viewModel != null) {
                 value = viewModel.getValue();
             }

            updateRegistration(0, value);
            labelValue = value != null ? value.get() : null;

          // Bits 4 or 8 only; the input type stays 0 when the item is null.
          if ((dirtyFlags & 0xCL) != 0) {
              if (viewModel != null) {
                  inputType = viewModel.getInputType();
              }
          }
        }

        // Example: after setViewModel the flags are 4, so both 0xC and 0xD match and the child
        // item, input type and text are all updated. A value-only change (bit 1) updates just the
        // text.
        if ((dirtyFlags & 0xCL) != 0) {
            this.iconTextItem.setItem(viewModel);
            this.spinner.setInputType(inputType);
        }

        if ((dirtyFlags & 0xDL) != 0) {
            // The stored value is cast to CharSequence, so a value of another type raises a
            // ClassCastException here.
            TextViewBindingAdapter.setText(this.spinner, (CharSequence) labelValue);
        }
        if ((dirtyFlags & 8) != 0) {
            // initialize
            TextViewBindingAdapter.setTextWatcher(this.spinner, null, null, null, this.mSpinnerListener);
        }
        // Runs the included binding's pending work on every pass.
        ViewDataBinding.executeBindingsOn(this.iconTextItem);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if(iconTextItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops other bits; bit 8 alone matches masks 0xD, 0xC and 8.
            this.mDirtyFlags = 8L;
        }
        this.iconTextItem.invalidateAll();
        requestRebind();
    }
}
