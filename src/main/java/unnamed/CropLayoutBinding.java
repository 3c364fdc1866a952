/*
 * Data-binding base class for a crop screen layout holding a uCrop view inside frame and relative
 * layouts. It declares no variables, so the binding only gives typed access to these three views.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.yalantis.ucrop.view.UCropView;

public abstract class CropLayoutBinding extends ViewDataBinding {
  public final UCropView cropView;
  public final FrameLayout frameLayout;
  public final RelativeLayout relativeLayout;

  /**
   * Views are assigned once here and never replaced.
   */
  public CropLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, UCropView cropView, FrameLayout frameLayout, RelativeLayout relativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropView = cropView;
    this.frameLayout = frameLayout;
    this.relativeLayout = relativeLayout;
  }
}
