/*
 * Binding for a weight tile layout that holds the root ConstraintLayout and three TextViews but
 * sets no values on them; executeBindings only clears the dirty flag.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class LayoutMyWeightTilesBinding extends BaseWeightBinding {
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  public static final SparseIntArray VIEWS_WITH_IDS;

  /**
   * Nonzero, first -1 and then 0x1 after invalidateAll, until an executeBindings pass resets it to
   * 0 and hasPendingBindings turns false.
   */
  public long dirtyFlags = -1L;
  static {
    INCLUDES = null;

    VIEWS_WITH_IDS = new SparseIntArray();
    // Slots 1 to 3 must match the TextView casts in the constructor; slot 0 is the root and 4 is
    // the slot count passed to mapBindings.
    VIEWS_WITH_IDS.put(com.hp.babyapp.R.id.tile_label, 1);
    VIEWS_WITH_IDS.put(com.hp.babyapp.R.id.value, 2);
    VIEWS_WITH_IDS.put(com.hp.babyapp.R.id.weight_date, 3);
  }
  public LayoutMyWeightTilesBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
  }
  public LayoutMyWeightTilesBinding(DataBindingComponent bindingComponent, View root
      , Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]);
    this.tileLayout.setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
