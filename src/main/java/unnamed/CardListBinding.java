/*
 * Binds a card that wraps an included list-item layout: it keeps a UiModel as its state variable
 * and passes that model's ListCardModel to the included binding. setState sets dirty bit 1 and
 * requests a rebind, and invalidateAll sets bit 2. executeBindings takes and clears the flags
 * under the lock, gives the included binding its view model when either bit is set, and always
 * runs the included binding's own pending work.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public class CardListBinding extends StateBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final MaterialCardView cardView;

    public final DpuiLayoutCardListItemBinding listCardItem;
    public long mDirtyFlags;

    static {
        // Room for 2 bindings: slot 0, the card root, includes the dpui_layout_card_list_item
        // layout, whose binding is stored at index 1 of the mapped array.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"dpui_layout_card_list_item"}, new int[]{1}, new int[]{LayoutIds.dpui_layout_card_list_item});
        sViewsWithIds = null;
    }

    public CardListBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings returns an array of 2 entries in the layout the three-argument constructor
        // reads: index 0 is the MaterialCardView, index 1 is the included item binding.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only the state id is taken; any other id returns false so the caller knows the variable
        // was not handled here.
        if (BR.state != i) {
            return false;
        }
        setState((UiModel) obj);
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        ListCardModel listCardModel;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        UiModel uiModel = this.state;
        // Mask 3 covers bit 1 (state changed) and bit 2 (full refresh); with a null state the
        // included binding receives a null view model.
        if ((j & 3) == 0 || uiModel == null) {
            listCardModel = null;
        } else {
            listCardModel = uiModel.getListCardModel();
        }
        if ((j & 3) != 0) {
            this.listCardItem.setViewModel(listCardModel);
        }
        // Runs whatever the flags, so changes pending inside the included layout are flushed in
        // the same pass.
        ViewDataBinding.executeBindingsOn(this.listCardItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included binding counts as well, so a change made only there
        // still reports true.
        return this.listCardItem.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.listCardItem.invalidateAll();
        requestRebind();
    }

    @Override
    public void setState(UiModel uiModel) {
        this.state = uiModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    public CardListBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        DpuiLayoutCardListItemBinding dpuiLayoutCardListItemBinding = (DpuiLayoutCardListItemBinding) objArr[1];
        this.listCardItem = dpuiLayoutCardListItemBinding;
        // Registers the included binding as contained in this one for the data binding framework.
        setContainedBinding(dpuiLayoutCardListItemBinding);
        MaterialCardView materialCardView = (MaterialCardView) objArr[0];
        this.cardView = materialCardView;
        materialCardView.setTag(null);
        setRootTag(view);
        // invalidateAll replaces the -1 set above with 2 and invalidates the included binding, so
        // the first pass pushes a view model even while state is still null.
        invalidateAll();
    }
}
