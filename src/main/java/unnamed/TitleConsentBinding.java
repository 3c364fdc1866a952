/*
 * Data binding for a layout with two text views and no variables or observed fields, so a bind
 * only clears a dirty flag.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class TitleConsentBinding extends RowDeleteDataAccountBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The title and consent-text ids map to slots 1 and 2 and
        // the root is slot 0, and the super call receives slot 2 before slot 1.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.hp.babyapp.R.id.tv_title_delete, 1);
        sViewsWithIds.put(com.hp.babyapp.R.id.datacenter_consentText, 2);
    }
    public long mDirtyFlags = -1L;

    public final ConstraintLayout mRootView;
    public TitleConsentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TitleConsentBinding(final DataBindingComponent bindingComponent, View view, final Object[] array) {
        super(bindingComponent, view, 0,(TextView)array[2],(TextView) array[1]);
        mRootView = (ConstraintLayout)array[0];
        mRootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int startBit) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is reported as set, although nothing is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        // Nothing is pushed into views here; clearing the flag only ends the pending state that
        // hasPendingBindings reports.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit in use: it is set here and cleared by executeBindings.
            mDirtyFlags = 1;

        }
        requestRebind();
    }
}
