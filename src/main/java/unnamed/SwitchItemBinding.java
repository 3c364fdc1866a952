/*
 * Binds a list row, made of a MaterialSwitch and an included list-item layout, to an IListItem.
 * Setters and change callbacks set bits in dirtyFlags under the lock and request a rebind.
 * executeBindings snapshots and clears those bits, hands the item to the included binding, resets
 * the switch to unchecked, and on a full rebind installs switchListener. The included binding is
 * executed at the end of each pass.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.hp.babyplus.baby20.dao.IListItem;
import java.util.Objects;

public class SwitchItemBinding extends SwitchBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public InverseBindingListener switchListener =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    // No two-way target is bound; the checked state is only read.
                    switchView.isChecked();
                    SwitchItemBinding.this.getClass();
                }
            };
    // Bit set of pending changes; 0x4 marks the item view model, 0x8 a full rebind.
    public long dirtyFlags = -1L;
    private IListItem itemViewModel;

    static {
        // Three slots: 0 is the root layout, 1 the switch, and 2 the included list-item layout,
        // which setIncludes places inside slot 0.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
        String[] layouts = new String[]{"dpui_layout_list_item"};
        int[] indexes = new int[]{2};
        int[] layoutIds = new int[]{R.layout.dpui_layout_list_item};
        includes.setIncludes(0, layouts, indexes, layoutIds);
        sIncludes = includes;
        sViewsWithIds = null;
    }

    public SwitchItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SwitchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two onFieldChange cases.
        super(bindingComponent, root, 2, (ClickableIconBaseBinding) bindings[2], (MaterialSwitch) bindings[1]);
        this.setContainedBinding(this.includedLayout);
        this.switchView.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        // Replaces the initial -1 with bit 8 so the first pass installs the listener and pushes
        // the item.
        this.invalidateAll();
    }

    private boolean onChangeItemModel(ClickableIconBaseBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeCheckedState((ObservableField) object, fieldId);
            case 1:
                return this.onChangeItemModel((ClickableIconBaseBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if (BR.itemViewModel == variableId) {
            // A null value for itemViewModel throws NullPointerException before anything is
            // stored.
            Objects.requireNonNull(variable);
            this.setItemViewModel((IListItem) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    public final boolean onChangeCheckedState(ObservableField field, int fieldId) {
        // Only whole-object notifications count; any other field id returns false and requests
        // nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    public void setItemViewModel(IListItem callback) {
        this.itemViewModel = callback;
        synchronized (this) {
            // Bit 4 lies in masks 13 and 12, so the item reaches the included layout and the
            // switch is reset. The listener sits under mask 8 only and is not reinstalled.
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean checked = false;
        // 13 is 8|4|1. Slot 0 is registered with null, which drops any earlier field listener, and
        // safeUnbox of a null Boolean gives false, so the switch is set unchecked whenever this
        // block runs.
        if ((13L & dirty) != 0L) {
            this.updateRegistration(0, (Observable) null);
            checked = ViewDataBinding.safeUnbox((Boolean) null);
        }

        if ((dirty & 12L) != 0L) {
            // Example: after setItemViewModel, dirty is 4, and 12&4 is nonzero, so the stored item
            // is passed on.
            this.includedLayout.setViewModel(this.itemViewModel);
        }

        if ((13L & dirty) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchView, checked);
        }

        if ((8L & dirty) != 0L) {
            // Runs only on a full rebind and attaches switchListener as the inverse listener, with
            // no OnCheckedChangeListener.
            CompoundButtonBindingAdapter.setListeners(this.switchView, null, this.switchListener);
        }

        ViewDataBinding.executeBindingsOn(this.includedLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending if this binding has its own bits set or the included binding has pending work.
        return this.includedLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed: bit 8 is in every mask, so earlier partial bits add
            // nothing.
            this.dirtyFlags = 8L;
        }

        this.includedLayout.invalidateAll();
        this.requestRebind();
    }
}
