/*
 * Data binding for a layout whose only view is a ConstraintLayout root, with no variables or
 * observed fields. Its single dirty bit is set by invalidateAll and cleared by executeBindings,
 * which updates no views; hasPendingBindings reports whether that bit is still set.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class RootLayoutBinding extends BaseViewDataBinding {
  public static final ViewDataBinding.IncludedLayouts includes = null;

  public static final SparseIntArray viewIds = null;

  /**
   * Starts fully dirty; the constructor's invalidateAll then sets it to 0x1.
   */
  public long dirtyFlags = -1L;

  public final ConstraintLayout root;

  public RootLayoutBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIds));
  }

  public RootLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object image, int bindingId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object obj) {
    // Reports every variable id as accepted and ignores the value.
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags == 0)
            return false;
    }
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 0x1L;
    }
    requestRebind();
  }

}
