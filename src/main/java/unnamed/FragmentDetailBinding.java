/*
 * Binds an EmptyTrackerFragment to one image and one text view. The model's icon and message
 * Integer fields are watched as local fields 0 and 1. Field changes and a new model set bits in
 * mDirtyFlags. executeBindings then reads and clears those bits under the lock and applies only
 * the resource ids the bits select.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public class FragmentDetailBinding extends ImageViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // Dirty bits: 1 = image field, 2 = text field, 4 = view model, 8 = everything.
    public long mDirtyFlags;
    public final ConstraintLayout mRootLayout;
    public final TextView mValueText;

    public FragmentDetailBinding(DataBindingComponent dataBindingComponent, View root) {
        // mapBindings collects 3 views from root; index 0 is the ConstraintLayout, 1 the ImageView
        // and 2 the TextView, as the other constructor reads them.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentDetailBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields this binding registers, matching local field ids 0
        // and 1.
        super(dataBindingComponent, root, 2, (ImageView) bindings[1]);
        // Starts with all bits set until invalidateAll below narrows it to 8.
        this.mDirtyFlags = -1L;
        this.imageView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout = constraintLayout;
        constraintLayout.setTag(null);
        TextView textView = (TextView) bindings[2];
        this.mValueText = textView;
        textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int dataBindingComponent) {
        // Id 0 is the icon field and 1 the message field, as registered in executeBindings; any
        // other id reports no change.
        if (localFieldId == 0) {
            return onChangeFirstField((ObservableField) object, dataBindingComponent);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeSecondField((ObservableField) object, dataBindingComponent);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 108 is handled, the same id setViewModel notifies; false tells the
        // caller this binding has no such variable.
        if (108 != variableId) {
            return false;
        }
        setViewModel((EmptyTrackerFragment) value);
        return true;
    }

    @Override
    public void setViewModel(EmptyTrackerFragment emptyTrackerFragment) {
        this.viewModel = emptyTrackerFragment;
        // The bit is set under the same lock executeBindings uses to read and clear the flags, so
        // it cannot be lost mid-bind.
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    public final boolean onChangeFirstField(ObservableField<Integer> observableField, int fieldId) {
        // Only fieldId 0 counts as a change of the value; any other id returns false and leaves
        // the flags untouched.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeSecondField(ObservableField<Integer> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing in one locked step means a change arriving during binding sets
            // fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        EmptyTrackerFragment model = this.viewModel;
        int imageRes = 0;
        int textRes = 0;
        // 0xd is bits 1, 4 and 8, so the icon path runs for them; 0xe is bits 2, 4 and 8 for the
        // text path. Example: flags 2 gives 2 & 0xd = 0 and 2 & 0xe = 2, so only the text is
        // refreshed.
        if ((dirtyFlags & 0xfL) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                ObservableField imageField = model != null ? model.getEmptyIcon() : null;
                // Re-points local field 0 at the model's current icon field, or at null when there
                // is no model, so later changes reach onFieldChange.
                updateRegistration(0, imageField);
                // A null field or null value unboxes to 0.
                imageRes = ViewDataBinding.safeUnbox(imageField != null ? (Integer) imageField.get() : null);
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                ObservableField textField = model != null ? model.getEmptyMessage() : null;
                updateRegistration(1, textField);
                textRes = ViewDataBinding.safeUnbox(textField != null ? (Integer) textField.get() : null);
            }
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            ViewBindings.setImageRes(this.imageView, imageRes);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            // The int overload of setText treats textRes as a string resource id.
            this.mValueText.setText(textRes);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in both the 0xd and 0xe masks, so the next pass refreshes both views.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }
}
