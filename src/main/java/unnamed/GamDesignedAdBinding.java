/*
 * Binding for a layout that holds a card view and an ad container; it observes no fields and keeps
 * no variables, so a binding pass only clears the dirty flag.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public class GamDesignedAdBinding extends LinearLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Puts the ad container in slot 1; slot 0 is the card root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.hp.babyapp.R.id.itemGamDesignedAdContainer, 1);
    }

    public long mDirtyFlags;

    @NonNull
    public final MaterialCardView cardView;

    public GamDesignedAdBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public GamDesignedAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1]);
        this.mDirtyFlags = -1;
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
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
            // Bit 1 is the only flag; hasPendingBindings reports true until executeBindings clears
            // it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id without storing the value.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to apply to the views; clearing the flag ends the pending state.
            this.mDirtyFlags = 0;
        }
    }
}
