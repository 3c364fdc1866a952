/*
 * Data binding for a card that wraps one included timer layout and forwards its TimerCard view
 * model into it. Setters and change callbacks only set bits in mDirtyFlags under the object's lock
 * and request a rebind. executeBindings later takes and clears those bits, pushes the view model
 * down, then runs the included binding's own pending work. Bit 0x1 marks a change inside the
 * included binding, 0x2 a new view model and 0x4 a full invalidation.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class CardTimerBinding extends CarouselTimerCardBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(2);
    public static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        // The root layout in slot 0 includes one layout, whose binding lands in slot 1 of the
        // two-slot array that mapBindings builds.
        INCLUDES.setIncludes(0, new String[]{"dpui_layout_card_timer"}, new int[]{1}, new int[]{LayoutIds.dpui_layout_card_timer});
        SPARSE_VIEW_IDS = null;
    }

    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1;

    public CardTimerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, SPARSE_VIEW_IDS));
    }

    public CardTimerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The binding has one observed local field, id 0, which onFieldChange routes to
        // onChangeTimerView.
        super(bindingComponent, root, 1
                , (TimerViewBinding) bindings[1]
        );
        this.setContainedBinding(timerView);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root view's tag is cleared, and setRootTag then links the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (timerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        timerView.invalidateAll();
        requestRebind();
    }

    public final boolean onChangeTimerView(TimerViewBinding object, int arms) {
        if (arms == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int arms) {
        switch (localFieldId) {
            case 0:
                return onChangeTimerView((TimerViewBinding) object, arms);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((TimerCard) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TimerCard viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed in one locked step, so changes that arrive during
            // binding set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        TimerCard viewModel = this.mViewModel;
        // 0x6 covers a new view model (0x2) and a full invalidation (0x4); a change inside the
        // timer binding alone (0x1) skips the setter.
        if ((dirtyFlags & 0x6L) != 0) {
            this.timerView.setViewModel(viewModel);
        }
        ViewDataBinding.executeBindingsOn(this.timerView);
    }
}
