/*
 * Binds the onboarding layout, whose only bound content is the included app_toolbar binding in
 * slot 1 and the onboarding_container frame in slot 2. It holds no variables and sets no view
 * values. Its dirty flags only mark pending work, and each pass clears them and runs the included
 * binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OnboardingBinding extends FrameLayoutDataBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout mboundView0;

    // Dirty flags: 0x1 appToolbar, 0x2 initial binding
    public long mDirtyFlags = -1L;

    public OnboardingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public OnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, matching the single onFieldChange case for the included toolbar
        // binding.
        super(bindingComponent, root, 1
            , (GuideBinding) bindings[1]
            , (FrameLayout) bindings[2]
            );
        setContainedBinding(includedBinding);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the initial bit, and the included binding is invalidated too, so both
                // rebind on the next pass.
                mDirtyFlags = 0x2L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppToolbar((GuideBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppToolbar(GuideBinding AppToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // This bit only keeps hasPendingBindings true until the next pass clears it.
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared without being read, since no view here depends on them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedBinding);
    }

    static {
        // 3 slots: root view 0 includes app_toolbar into slot 1, and onboarding_container maps to
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
            0, new String[] {"app_toolbar"}, new int[] {1}, new int[] {com.hp.babyapp.R.layout.app_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.hp.babyapp.R.id.onboarding_container, 2);
    }
}
