/*
 * Data binding for a card laid out as a ConstraintLayout root holding a title, two subtitle text
 * views and a GestureCropImageView. The constructor maps the root into a five-slot array and hands
 * the views to CropFragmentBinding. setVariable accepts every id without storing anything and no
 * fields are observed, so executeBindings only clears the dirty flag.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.yalantis.ucrop.view.GestureCropImageView;

public class ImageCardBinding extends CropFragmentBinding {
  
  public static final ViewDataBinding.IncludedLayouts sParamIncludes = null;
  /**
   * Slots 1 to 4 hold the listed views; slot 0 is the root layout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  static {
    sViewsWithIds.put(com.hp.babyapp.R.id.imageTitle, 1);
    sViewsWithIds.put(com.hp.babyapp.R.id.imageSubTitle1, 2);
    sViewsWithIds.put(com.hp.babyapp.R.id.imageSubTitle2, 3);
    sViewsWithIds.put(com.hp.babyapp.R.id.imageView, 4);
  }
  public final ConstraintLayout rootLayout;
  /**
   * Starts at -1, so bindings are reported as pending until the first executeBindings; the
   * constructor's invalidateAll sets it to 1 first.
   */
  public long mDirtyFlags = -1l;
  
  public ImageCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sParamIncludes, sViewsWithIds));
  }
  public ImageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass parameter order rather than slot order: slots 2, 3, 1
    // and 4.
    super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3]
        , (TextView) bindings[1], (GestureCropImageView) bindings[4]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public boolean onFieldChange(int id, Object observable, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
      return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1l;
    }
    requestRebind();
  }
}
