/*
 * Binds a crop-screen layout to two variables, a loading flag and a FragmentCropImageContainer,
 * through a dirty-flag word. Setters raise a bit and request a rebind. executeBindings then takes
 * and clears the bits under the object's lock and updates only the views those bits affect. The
 * loading flag picks the text of cancelText. Clicks on the two text views come back through
 * ClickCallbackListener into onItemClick, which forwards them to whatever container is held at
 * click time.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.utils.FragmentCropImageContainer;

public class CropBinding extends CropImageBinding implements ClickCallbackListener.ClickCallback {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Puts view ids into slots 3 to 6 of the seven-entry bindings array that the constructor reads.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider, 3);
    sViewsWithIds.put(R.id.fragment_container, 4);
    sViewsWithIds.put(R.id.progress_circular, 5);
    sViewsWithIds.put(R.id.crop_title, 6);
  }

  public final ConstraintLayout rootLayout;

  public final View.OnClickListener cancelCallback;

  public final View.OnClickListener retakeCallback;

  /**
   * Bits are 0x1 for loading, 0x2 for the container and 0x4 for a full invalidation; starting at
   * -1 makes the first pass do everything.
   */
  public long flags = -1L;

  public CropBinding(DataBindingComponent bindingComponent,
                     View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public CropBinding(DataBindingComponent bindingComponent, View root,
                        Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1],
        (TextView) bindings[2],
        (TextView) bindings[6], (View) bindings[3], (FrameLayout) bindings[4],
        (ProgressBar) bindings[5]);
    cancelText.setTag(null);
    confirmText.setTag(null);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    // These ids come back as sourceId in onItemClick: 2 leads to refreshCropFragment and 1 to
    // handleToolbarClick.
    cancelCallback = new ClickCallbackListener(this, 2);
    retakeCallback = new ClickCallbackListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other id returns false, which tells the caller the variable is not part of this layout;
    // a value of the wrong type fails the cast.
    if(79 == variableId) {
      setLoading((Boolean) variable);
    } else if(108 == variableId) {
      setCropContainer((FragmentCropImageContainer) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int id, Object data, int fieldId) {
    if(id != 0) {
      return false;
    }
    return false;
  }


  @Override
  public void setLoading(Boolean loading) {
    this.loading = loading;
    synchronized(this) {
      flags |= 0x1L;
    }
    notifyPropertyChanged(79);
    super.requestRebind();
  }

  @Override
  public void setCropContainer(FragmentCropImageContainer cropContainer) {
    this.cropContainer = cropContainer;
    synchronized(this) {
      // Bit 0x2 feeds no view update; the container is read only in onItemClick.
      flags |= 0x2L;
    }
    notifyPropertyChanged(108);
    super.requestRebind();
  }


  @Override
  public void invalidateAll() {
    synchronized(this) {
      flags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(flags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg) {
    switch(sourceId) {
      case 1: {
        final FragmentCropImageContainer cropContainer = this.cropContainer;
        if(cropContainer != null) {
        cropContainer.handleToolbarClick();
        }
        break;
      }
      case 2: {
        final FragmentCropImageContainer cropContainer = this.cropContainer;
        if(cropContainer != null) {
        cropContainer.refreshCropFragment();
        }
        break;
      }
    }
  }

  @Override
  public void executeBindings() {
    long flags;
    synchronized(this) {
      // Copying and clearing under the lock means a setter that runs mid-pass raises a fresh bit
      // and gets another pass instead of being lost.
      flags = this.flags;
      this.flags = 0;
    }
    final Boolean loading = this.loading;
    String loadingTextTitleText = null;

    // loading
    if((flags & 0x5L) != 0) {
      // read loading ? @string/retake : @string/cancel
      final boolean loadingBoolean = safeUnbox(loading);
      if((flags & 0x5L) != 0) {
        flags |= loadingBoolean ? 0x10L : 0x8L;
      }
      // safeUnbox turns a null flag into false, which shows the cancel string. For example,
      // setLoading(true) sets 0x1, 0x1 & 0x5 is nonzero, and the retake string is chosen.
      loadingTextTitleText = loadingBoolean ? cancelText.getResources().getString(R.string.retake) : cancelText.getResources().getString(R.string.cancel);
    }

    // Listeners are attached only on a full invalidation, which the constructor requests.
    if((flags & 0x4L) != 0) {
      this.cancelText.setOnClickListener(retakeCallback);
      this.confirmText.setOnClickListener(cancelCallback);
    }
    if((flags & 0x5L) != 0) {
      TextViewUtils.setTextIfChanged(this.cancelText, loadingTextTitleText);
    }
  }
}
