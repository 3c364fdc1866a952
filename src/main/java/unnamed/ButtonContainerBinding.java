/*
 * Binds a SessionItem's title and subtitle into two text views and hides the subtitle view when
 * the subtitle is empty. Setting the item marks dirty bit 1 and requests a rebind, and
 * invalidateAll marks bit 2. executeBindings takes and clears the flags under the object's lock,
 * then applies the text whenever either bit is set. mapBindings locates the views once, filling a
 * six-slot array from the root and from the ids listed in sViewsWithIds.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.hp.babyapp.R;

public class ButtonContainerBinding extends ButtonContainerBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sIncludes = null;
        // Untagged views with ids go to slots 3, 4 and 5 of the bindings array. Slots 0 to 2 come
        // from the views whose tags the constructor clears.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.buttonLayout, 4);
        sViewsWithIds.put(R.id.containerLayout, 5);
    }

    public ButtonContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ButtonContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (FrameLayout) bindings[5], (View) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        // -1 marks every bit dirty until invalidateAll below narrows it to bit 2. Either way, the
        // first executeBindings applies the item.
        this.mDirtyFlags = -1;
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 7 is accepted. Any other id returns false, so the caller knows this
        // binding does not hold that variable.
        if (7 != variableId) {
            return false;
        }
        setItem((SessionItem) variable);
        return true;
    }

    @Override
    public void setItem(SessionItem item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 1 records that the item changed. The flags are set here and read and cleared in
            // executeBindings under the same monitor.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        String title;
        String subtitle;
        // Copying and resetting the flags in one locked step means a change that arrives during
        // binding sets fresh bits for the next pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SessionItem sessionItem = this.mItem;
        boolean z = false;
        String str = null;
        // Mask 3 covers the item bit and the invalidate bit. A null item yields a null title and a
        // null subtitle.
        if ((j & 3) != 0) {
            if (sessionItem != null) {
                title = sessionItem.getTitle();
                subtitle = sessionItem.getSubtitle();
            } else {
                title = null;
                subtitle = null;
            }
            // Only an empty, non-null subtitle hides its view. For "" z is true and the view is
            // GONE, while a null subtitle leaves z false, so the view stays VISIBLE with no text.
            if (subtitle != null) {
                z = subtitle.isEmpty();
            }
            if ((j & 3) != 0) {
                if (z) {
                    j |= 8;
                } else {
                    j |= 4;
                }
            }
            str = subtitle;
        } else {
            title = null;
        }
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.subtitleText, str);
            this.subtitleText.setVisibility(z ? View.GONE : View.VISIBLE);
        }
    }
}
