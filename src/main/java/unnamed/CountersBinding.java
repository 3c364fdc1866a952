/*
 * Data binding for a layout with a root RelativeLayout and two TextViews, each shown from an
 * Integer that is used as a string resource id. Each setter stores its value, sets its own dirty
 * bit under the lock and requests a rebind. executeBindings takes and clears the bits in one
 * locked step, then updates only the TextViews whose masks those bits hit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CountersBinding extends DualTextBinding {
    public long dirtyFlags;
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = null;

    public CountersBinding(DataBindingComponent component, View root) {
        // mapBindings gathers three views from root into the array that the next constructor reads
        // by index.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, includes, viewIds));
    }

    public CountersBinding(DataBindingComponent component, View root, Object[] objArr) {
        super(component, root, 0, (RelativeLayout) objArr[0], (TextView) objArr[2], (TextView) objArr[1]);
        dirtyFlags = -1L;
        rootLayout.setTag(null);
        firstText.setTag(null);
        secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Ids 94 and 84 route to the two setters. Any other id returns false, so the caller knows
        // this binding lacks that variable. A value that is not an Integer fails the cast.
        if (94 == i) {
            setSecondValue((Integer) obj);
            return true;
        } else if (84 != i) {
            return false;
        } else {
            setFirstValue((Integer) obj);
            return true;
        }
    }

    @Override
    public void setSecondValue(Integer num) {
        // The value goes into the firstValue field and bit 1. executeBindings reads that field
        // under mask 5 and writes it to secondText, so the value still reaches secondText.
        this.firstValue = num;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public void setFirstValue(Integer num) {
        this.secondValue = num;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    // Applies the pending bindings; the values are set as string resource ids
    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer num = this.firstValue;
        Integer num2 = this.secondValue;
        // Bit 4 is set only by invalidateAll and lies in both mask 5 and mask 6, so a full
        // invalidation refreshes both texts. A lone setSecondValue leaves bits 1, which only mask
        // 5 hits. safeUnbox turns a null Integer into 0.
        long secondMask = j & 5L;
        int firstResId = 0;
        int secondResId = secondMask != 0L ? ViewDataBinding.safeUnbox(num) : 0;
        long firstMask = j & 6L;
        if (firstMask != 0L) {
            firstResId = ViewDataBinding.safeUnbox(num2);
        }
        if (firstMask != 0L) {
            this.firstText.setText(firstResId);
        }
        if (secondMask != 0L) {
            this.secondText.setText(secondResId);
        }
    }

    // Whether bindings are still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Marks all bindings as dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
