/*
 * Binds a chip card model onto a card made of three included layouts: a text block, a chip group
 * and call-to-action buttons. setViewModel and invalidateAll set bits in a dirty mask and request
 * a rebind. executeBindings later takes and clears that mask under the lock, pushes model values
 * into the included bindings only when the model bit or the full-invalidate bit is set, and then
 * runs all three included bindings. Change events from the includes only set their own bits.
 * hasPendingBindings reports this binding's bits or any pending work in its three children.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

public class DpuiLayoutCardBottomBinding extends ViewModelBinding {
    /**
     * The mapped array has four slots: slot 0 is the root card layout and slots 1 to 3 hold the
     * text, chips and buttons includes, matching the casts in the three-argument constructor.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES.setIncludes(0, new String[]{"dpui_layout_card_base_text", "dpui_layout_card_chips", "dpui_layout_card_base_cta_buttons"}, new int[]{1, 2, 3}, new int[]{com.hp.babyapp.R.layout.dpui_layout_card_base_text, com.hp.babyapp.R.layout.dpui_layout_card_chips, com.hp.babyapp.R.layout.dpui_layout_card_base_cta_buttons});
        // No plain views are looked up by id; every child reached here comes through the includes.
        VIEWS_WITH_IDS = null;
    }
    /**
     * Pending-work bits are 1, 2 and 4 for the chips, buttons and text includes, 8 for a new model
     * and 16 for a full invalidate. The constructor's invalidateAll replaces the starting -1 with
     * 16.
     */
    public long dirtyFlags = -1L;
    public DpuiLayoutCardBottomBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    public DpuiLayoutCardBottomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3, (ConstraintLayout) bindings[0], (DpuiLayoutCardBaseCtaButtonsBinding) bindings[3], (ChipGroupBinding) bindings[2], (DpuiLayoutCardBaseTextBinding) bindings[1]);
        this.cardLayout.setTag(null);
        // Registers each include as a child binding of this one.
        this.setContainedBinding(this.ctaButtonsLayout);
        this.setContainedBinding(this.chipsLayout);
        this.setContainedBinding(this.baseTextLayout);
        this.setRootTag(root);
        // Bit 16 alone is enough for the first executeBindings to push values, even while the
        // model is still null.
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the chips include and sets bit 1, id 1 is the buttons include and sets bit
        // 2, and id 2 is the text include and sets bit 4.
        switch(localFieldId) {
            case 0:
                return this.onChangeHeaderViewModel((ChipGroupBinding) object, fieldId);
            case 1:
                return this.onChangeSubItemViewModel((DpuiLayoutCardBaseCtaButtonsBinding) object, fieldId);
            case 2:
                return this.onChangeChipsViewModel((DpuiLayoutCardBaseTextBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Only the chip card variable is accepted. Any other id returns false, so the caller can
        // treat it as unhandled.
        if(BR.chipCardModel == variableId) {
            this.setViewModel((BaseChipCard) value);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setViewModel(BaseChipCard viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 8 lies inside the 24 mask, so the next executeBindings pushes every model value
            // again.
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BR.chipCardModel);
        super.requestRebind();
    }

    public final boolean onChangeSubItemViewModel(DpuiLayoutCardBaseCtaButtonsBinding binding, int fieldId) {
        // Only the catch-all field id counts. A change to one named property of an include returns
        // false and marks nothing.
        if(fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeHeaderViewModel(ChipGroupBinding binding, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeChipsViewModel(DpuiLayoutCardBaseTextBinding binding, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing the mask under the lock means changes that arrive during this
            // pass set fresh bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        BaseChipCard viewModel = this.viewModel;
        // 24 is bits 8 and 16 together: either a new model or a full invalidate.
        long modelFlags = dirtyFlags & 24L;
        int minCount = 0;
        String subtitle = null;
        int maxCount;
        ChipItem chipItem;
        CardTextModel cardTextModel;
        ArrayList chips;
        float spacing;
        if(modelFlags != 0L) {
            boolean hasSpacing = false;
            // With a null model the counts are 0, the subtitle and lists are null and hasSpacing
            // stays false, so the 0dp dimension is used.
            if(viewModel != null) {
                chips = viewModel.getChips();
                minCount = viewModel.getMinCount();
                cardTextModel = viewModel.getCardTextModel();
                chipItem = viewModel.getChipItem();
                hasSpacing = viewModel.hasSpacing();
                subtitle = viewModel.getSubtitle();
                maxCount = viewModel.getMaxCount();
            } else {
                maxCount = 0;
                chips = null;
                cardTextModel = null;
                chipItem = null;
            }
            if(modelFlags != 0L) {
                dirtyFlags |= hasSpacing ? 64L : 32L;
            }
            // For example, hasSpacing true reads dpui_10dp and converts it to pixels for the
            // padding. Without a model, spacing is 0dp.
            spacing = this.cardLayout.getResources().getDimension(hasSpacing ? DimenIds.dpui_10dp : DimenIds.dpui_0dp);
        } else {
            spacing = 0.0F;
            maxCount = 0;
            chips = null;
            cardTextModel = null;
            chipItem = null;
        }
        if((dirtyFlags & 24L) != 0L) {
            // This adapter applies the same padding to all four sides.
            androidx.databinding.adapters.ViewBindingAdapter.setPadding(this.cardLayout, spacing);
            // The buttons include receives the whole card model, not a part of it.
            this.ctaButtonsLayout.setViewModel(viewModel);
            this.chipsLayout.setMinCount(minCount);
            this.chipsLayout.setMaxCount(maxCount);
            this.chipsLayout.setSubtitle(subtitle);
            this.chipsLayout.setChipItem(chipItem);
            this.chipsLayout.setChips(chips);
            this.baseTextLayout.setCardTextModel(cardTextModel);
        }

        // The includes run on every pass, even when only bits 1, 2 or 4 were set. Those bits never
        // pass the 24 check above, so this call is what flushes their own pending work.
        ViewDataBinding.executeBindingsOn(this.baseTextLayout);
        ViewDataBinding.executeBindingsOn(this.chipsLayout);
        ViewDataBinding.executeBindingsOn(this.ctaButtonsLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Children are checked only when this binding has no bits set, and the first one found
        // busy ends the check.
        if(this.baseTextLayout.hasPendingBindings()) {
            return true;
        } else if(this.chipsLayout.hasPendingBindings()) {
            return true;
        } else {
            return this.ctaButtonsLayout.hasPendingBindings();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so any other pending bits are dropped. Bit 16 alone
            // forces a full push.
            this.dirtyFlags = 16L;
        }

        this.baseTextLayout.invalidateAll();
        this.chipsLayout.invalidateAll();
        this.ctaButtonsLayout.invalidateAll();
        this.requestRebind();
    }


}
