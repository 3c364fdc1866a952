/*
 * Data binding for a layout with a constraint root, two text buttons, a guideline and a
 * ViewPagerWithoutSwipe. It accepts one variable, a MyWeightFragment stored as viewModel, but has
 * no expressions or observable fields, so executeBindings only clears the dirty flags and setting
 * the variable triggers no rebind.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.utils.ViewPagerWithoutSwipe;

public class WeightBinding extends PagerViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Five slots in all: root 0, the two buttons 1 and 2, the guideline 3 and the pager 4;
        // these indexes must match the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myWeightBtn1, 1);
        sViewsWithIds.put(R.id.myWeightBtn2, 2);
        sViewsWithIds.put(R.id.horizontalGuideline, 3);
        sViewsWithIds.put(R.id.myWeightViewPager, 4);
    }
    // views
    public final ConstraintLayout rootLayout;

    public WeightBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public WeightBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Guideline) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ViewPagerWithoutSwipe) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit set, marking a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This returns false when no flags are set.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 108 is the only one accepted; any other id returns false.
        if (108 == variableId) {
            setViewModel((MyWeightFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(MyWeightFragment viewModel) {
        // Only the reference is stored; no flag is set and no rebind is requested, since no
        // binding step reads it.
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole binding pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
