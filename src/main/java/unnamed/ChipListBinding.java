/*
 * Binds a chip and a recycler view under a RelativeLayout root, tracking pending work in a
 * dirty-flag bitmask. setItems and invalidateAll set bits and request a rebind; executeBindings
 * takes and clears the bits under the lock, then sets the chip text to null and removes the
 * adapter when any tracked bit was set.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

public class ChipListBinding extends TableListBinding {
  public static final ViewDataBinding.IncludedLayouts includes;

  public static final SparseIntArray viewIds;

  public long dirtyFlags;

  public final RelativeLayout root;

  static {
    includes = null;
    viewIds = null;
  }

  public ChipListBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a 3-slot array from the view tree: slot 0 the root, 1 the chip, 2 the
    // recycler view, which is how the other constructor reads it.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
  }

  public ChipListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Chip) bindings[1], (RecyclerView) bindings[2]);
    // All bits set so the first pass treats everything as changed; invalidateAll below then
    // replaces this with 0x2.
    this.dirtyFlags = -1L;
    this.chip.setTag(null);
    this.recyclerView.setTag(null);
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldID, Object image, int bindingId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object obj) {
    boolean variableSet = true;
    if (BR.items == variableId) {
      ListCardItemUtils.checkValue(obj);
      setItems((ItemList) null);
    } else  {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItems(ItemList items) {
    synchronized(this) {
      // Bit 0x1 marks the items as changed; or-ing keeps any invalidation bit already pending.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.items);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // 0x3 covers both the items bit (0x1) and the invalidate bit (0x2), so either one triggers the
    // updates.
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewUtils.setTextIfChanged(this.chip, null);
        this.recyclerView.setAdapter(null);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment: a full invalidation replaces whatever bits were pending, since 0x2 alone
      // already triggers every update here.
      this.dirtyFlags = 0x2L;
    }
    requestRebind();
  }

}
