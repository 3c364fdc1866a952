/*
 * Binds a card layout of nine views and included layouts to a DataCardTableModel. Setting the view
 * model or invalidating marks bits in dirtyFlags and requests a rebind; executeBindings then
 * snapshots and clears the bits, derives card, content, divider and second-item visibility plus a
 * background image from the model, and pushes them to the views and included bindings. Changes
 * reported by the four observed child bindings only mark their own bits, and every executeBindings
 * and hasPendingBindings call also reaches the five included bindings.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import java.util.HashMap;

public class ProgressCardLayoutBinding extends MainItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public final MaterialCardView cardView;

    public final TopBackgroundBinding topBackgroundBinding;

    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 come from onFieldChange slots 0 to 3, 0x10 from setViewModel and
     * 0x20 from invalidateAll; the -1 set in the constructor is replaced by 0x20 when it calls
     * invalidateAll.
     */
    public long dirtyFlags;

    static {
        // Nine binding slots in total. The view in slot 1 includes the top background, bump and
        // bottom layouts into slots 4, 7 and 8; the view in slot 2 includes the table list layout
        // twice, into slots 5 and 6.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        String[] includes = new String[3];
        includes[0] = "dpui_layout_card_top_background";
        includes[1] = "dpui_layout_card_bump";
        includes[2] = "dpui_layout_card_bottom";

        int[] layouts = new int[3];
        layouts[0] = LayoutIds.dpui_layout_card_top_background;
        layouts[1] = LayoutIds.dpui_layout_card_bump;
        layouts[2] = LayoutIds.dpui_layout_card_bottom;

        includedLayouts.setIncludes(
                1,
                includes,
                new int[]{4, 7, 8},
                layouts
        );

        includedLayouts.setIncludes(
                2,
                new String[]{"dpui_table_card_list_data", "dpui_table_card_list_data"},
                new int[]{5, 6},
                new int[]{LayoutIds.dpui_table_card_list_data, LayoutIds.dpui_table_card_list_data}
        );

        sIncludes = includedLayouts;
        sViewsWithIds = null;
    }

    public ProgressCardLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        9,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    public ProgressCardLayoutBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Slots 0 to 3 are the card, two ConstraintLayouts and the divider view; 4 to 8 are the
        // included bindings, cast to TopBackgroundBinding, TableListBinding, InfoCardBinding and
        // ViewModelBinding.
        super(
                bindingComponent,
                root,
                4,
                (ViewModelBinding) bindings[8],
                (InfoCardBinding) bindings[7],
                (ConstraintLayout) bindings[1],
                (TableListBinding) bindings[5],
                (TableListBinding) bindings[6],
                (View) bindings[3],
                (ConstraintLayout) bindings[2]
        );

        this.dirtyFlags = -1L;

        // Included bindings are registered with setContainedBinding so they are attached to this
        // binding; plain views have the tags consumed by mapBindings reset to null.
        setContainedBinding(this.header);
        setContainedBinding(this.content);

        this.root.setTag(null);

        setContainedBinding(this.firstItem);
        setContainedBinding(this.secondItem);

        this.divider.setTag(null);

        MaterialCardView materialCardView = (MaterialCardView) bindings[0];
        this.cardView = materialCardView;
        materialCardView.setTag(null);

        TopBackgroundBinding topBackgroundBinding = (TopBackgroundBinding) bindings[4];
        this.topBackgroundBinding = topBackgroundBinding;
        setContainedBinding(topBackgroundBinding);

        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeBottomLayout(ViewModelBinding viewModelBinding, int i) {
        // Only a change to the whole child binding (BR._all) counts; any single property id
        // returns false and marks nothing.
        if (i != BR._all) return false;

        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int index, Object bindingObj, int i) {
        // Index is the observed-field slot: 0 and 2 are the two table lists, 1 the bottom layout
        // binding, 3 the bump layout binding.
        switch (index) {
            case 0:
                return onChangeTableListA((TableListBinding) bindingObj, i);
            case 1:
                return onChangeBottomLayout((ViewModelBinding) bindingObj, i);
            case 2:
                return onChangeTableListB((TableListBinding) bindingObj, i);
            case 3:
                return onChangeBumpLayout((InfoCardBinding) bindingObj, i);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int bindingId, Object value) {
        if (BR.viewModel == bindingId) {
            setViewModel((DataCardTableModel) value);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(DataCardTableModel viewModel) {
        // Stored before the dirty bit is set so that the rebind requested below reads the new
        // model.
        this.mViewModel = viewModel;

        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }

        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public final boolean onChangeBumpLayout(InfoCardBinding infoCardBinding, int i) {
        if (i != BR._all) return false;

        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        return true;
    }

    public final boolean onChangeTableListA(TableListBinding tableListBinding, int i) {
        if (i != BR._all) return false;

        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    public final boolean onChangeTableListB(TableListBinding tableListBinding, int i) {
        if (i != BR._all) return false;

        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits for the next one instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        DataCardTableModel model = this.mViewModel;

        // Only the view-model bit 0x10 and the full-invalidation bit 0x20 lead to recomputing; the
        // child-only bits 0x1 to 0x8 just fall through to the executeBindingsOn calls at the end.
        long dataBindingFlags = flags & 0x30L;
        ImageRes backgroundImage;
        int visibilityTwoItem;
        int visibilityCard;
        int visibilityDivider;
        int visibilityContent;

        if (dataBindingFlags != 0L) {
            boolean hasTwo = true;
            boolean isNullViewModel = model == null;
            if (dataBindingFlags != 0L) {
                // The higher bits ORed into the local flags here and below record which branches
                // were taken; later code tests only the 0x30 mask.
                flags |= isNullViewModel ? 128L : 64L;
            }

            boolean isFoldable;
            HashMap tableData;
            if (model != null) {
                backgroundImage = new ImageRes(model.getIconResId(), "");
                isFoldable = model.isFoldable();
                tableData = model.getTableData();
            } else {
                backgroundImage = null;
                tableData = null;
                isFoldable = false;
            }
            if ((flags & 0x30L) != 0L) {
                flags |= isFoldable ? 0x200L : 0x100L;
            }

            // The second item is always hidden on recompute.
            visibilityTwoItem = View.GONE;
            // A null model hides the whole card; a foldable model hides only the content section.
            visibilityCard = isNullViewModel ? View.GONE : View.VISIBLE;
            visibilityContent = isFoldable ? View.GONE : View.VISIBLE;

            int size;
            // Both entries are passed to verify, but only the map's size affects the result: with
            // keys ONE and TWO the size is 2, so hasTwo stays true and the divider is VISIBLE;
            // with one entry, an empty map or no map it is GONE.
            if (tableData != null) {
                ListCardItemUtils.verify(tableData.get("TWO"));
                ListCardItemUtils.verify(tableData.get("ONE"));
                size = tableData.size();
            } else {
                size = 0;
            }
            if (size <= 1) {
                hasTwo = false;
            }
            if ((flags & 0x30L) != 0L) flags |= 0x800L;
            if ((flags & 0x30L) != 0L) flags |= hasTwo ? 0x2000L : 0x1000L;
            visibilityDivider = hasTwo ? View.VISIBLE : View.GONE;
        } else {
            // Placeholder values; the view updates below run under the same 0x30 mask as the
            // branch above, so these are never applied.
            backgroundImage = null;
            visibilityContent = 0;
            visibilityDivider = 0;
            visibilityCard = 0;
            visibilityTwoItem = 0;
        }

        if ((flags & 0x30L) != 0L) {
            this.header.setViewModel(model);
            this.content.getRoot().setVisibility(visibilityContent);
            this.content.setViewModel(model);
            // Both table list bindings receive null items on every recompute.
            this.firstItem.setItems(null);
            this.secondItem.getRoot().setVisibility(visibilityTwoItem);
            this.secondItem.setItems(null);
            this.divider.setVisibility(visibilityDivider);
            this.cardView.setVisibility(visibilityCard);
            this.topBackgroundBinding.setImage(backgroundImage);
        }

        // Runs even when no bit of this binding was set, so pending changes inside the included
        // bindings are flushed on every pass.
        ViewDataBinding.executeBindingsOn(this.topBackgroundBinding);
        ViewDataBinding.executeBindingsOn(this.firstItem);
        ViewDataBinding.executeBindingsOn(this.secondItem);
        ViewDataBinding.executeBindingsOn(this.content);
        ViewDataBinding.executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or any of the five included bindings reports
        // pending work.
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
        }

        if (this.topBackgroundBinding.hasPendingBindings()) return true;
        if (this.firstItem.hasPendingBindings()) return true;
        if (this.secondItem.hasPendingBindings()) return true;
        if (this.content.hasPendingBindings()) return true;
        if (this.header.hasPendingBindings()) return true;

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any earlier bits with the full-invalidation bit;
            // each included binding is invalidated too before one rebind is requested.
            this.dirtyFlags = 0x20L;
        }

        this.topBackgroundBinding.invalidateAll();
        this.firstItem.invalidateAll();
        this.secondItem.invalidateAll();
        this.content.invalidateAll();
        this.header.invalidateAll();
        requestRebind();
    }
}
