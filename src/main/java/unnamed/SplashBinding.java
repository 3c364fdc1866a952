/*
 * Binds a splash layout that has no variables and no bound expressions. The constructor maps the
 * root and four views into the bindings array and hands four of them to the superclass, and the
 * dirty-flag methods only track whether a pass is pending.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hp.babyapp.R;

public class SplashBinding extends TitleIconBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Fills slots 1 to 4 of the five-entry bindings array; slot 0 is the root layout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.splashTopLayout, 1);
    sViewsWithIds.put(R.id.appTitle, 2);
    sViewsWithIds.put(R.id.philips_avent_logo, 3);
    sViewsWithIds.put(R.id.splashFooter, 4);
  }

  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1L;

  public SplashBinding(
      DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public SplashBinding(DataBindingComponent bindingComponent, View root,
                          Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[3],
        (TextView) bindings[4], (View) bindings[1]);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports every id as set without storing anything.
    return true;
  }


  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the flag; no view depends on a variable, so there is nothing to update.
      this.dirtyFlags = 0;
    }
  }



  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit is enough, because any invalidation leads to the same empty pass.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int id, Object data, int fieldId) {
    if(id != 0) {
      return false;
    }
    return false;
  }
}
