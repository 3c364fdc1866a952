/*
 * Binds a forced-update dialog layout to a ForceUpdateScreen view model. Setting the view model or
 * invalidating raises bits in dirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object lock, reads shouldShowPopup and getEventType, and from them
 * picks the title string and the visibility of the two buttons. Button clicks arrive through
 * ClickCallbackListener instances at onItemClick, which forwards to the view model only when one
 * is set.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.ForceUpdateScreen;
import com.hp.babyplus.events.ForceUpdateEvent;

public class ForceUpdateBinding extends BaseForceUpdateBinding implements ClickCallbackListener.ClickCallback {
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  /**
   * Maps three view ids to slots 4, 5 and 6 of the bindings array that mapBindings fills, next to
   * slots 0 to 3.
   */
  public static final SparseIntArray VIEWS_WITH_IDS;

  public final ConstraintLayout rootLayout;

  public final View.OnClickListener updateClickListener;

  public final View.OnClickListener noticeClickListener;

  /**
   * Starts at -1, so hasPendingBindings is true until the constructor's invalidateAll replaces it
   * with 0x2; bit 0x1 later marks a new view model.
   */
  public long dirtyFlags = -1L;
  static {
    INCLUDES = null;

    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(com.hp.babyapp.R.id.img_mobile, 4);
    VIEWS_WITH_IDS.put(com.hp.babyapp.R.id.tv_important_updates, 5);
    VIEWS_WITH_IDS.put(com.hp.babyapp.R.id.contact_us, 6);
  }
  public ForceUpdateBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
  }
  public ForceUpdateBinding(DataBindingComponent bindingComponent, View root
      , Object[] bindings) {
    // Slot numbers here must match VIEWS_WITH_IDS and the layout; slot 0 is the root
    // ConstraintLayout cast below.
    super(bindingComponent, root, 0, (TextView) bindings[6]
        , (TextView) bindings[2]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[1]);
    this.upgradeButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.dismissButton.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // These ids are the positions onItemClick switches on: 2 calls dismissPopup and 1 calls
    // goToStore.
    this.updateClickListener = new ClickCallbackListener(this, 2);
    this.noticeClickListener = new ClickCallbackListener(this, 1);
    this.invalidateAll();
  }

  @Override
  public void setViewModel(ForceUpdateScreen viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(72);
    super.requestRebind();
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
      // Assigns rather than ORs: 0x2 alone is enough because every view update tests a mask that
      // includes it, and only this bit makes executeBindings attach the click listeners.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (72 == variableId) {
      setViewModel((ForceUpdateScreen) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void onItemClick(int position, View v) {
    switch (position) {
      case 1: {
        ForceUpdateScreen viewModel = this.viewModel;
        if ((viewModel) != (null)) {
          viewModel.goToStore();
        }
        break;
      }
      case 2: {
        ForceUpdateScreen viewModel = this.viewModel;
        if ((viewModel) != (null)) {
          viewModel.dismissPopup();
        }
        break;
      }
    }
  }


  @Override
  public void executeBindings() {
    // The copy and reset happen together under the lock, so a change made while this pass runs
    // sets fresh bits for a later pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ForceUpdateScreen viewModel = this.viewModel;
    long viewModelDirtyFlags = dirtyFlags & 0x3L;
    int goneVisibility = View.GONE;
    String titleTextValue = null;
    int showUpgrade = 1;
    int upgradeVisibility = 0;
    ForceUpdateEvent.EventType viewModelEvent;
    int popupVisibility;
    int hardUpdate;
    if (viewModelDirtyFlags != 0) {
      boolean showPopup;
      if (viewModel != null) {
        showPopup = viewModel.shouldShowPopup();
        viewModelEvent = viewModel.getEventType();
      } else {
        viewModelEvent = null;
        showPopup = false;
      }
      if (viewModelDirtyFlags != 0) {
        if (showPopup) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }
      popupVisibility = showPopup ? View.VISIBLE : View.GONE;
      // Only HARD_FORCE_UPDATE counts as hard; any other event, or the null event used when no
      // view model is set, leaves hardUpdate at 0.
      if (viewModelEvent == ForceUpdateEvent.EventType.HARD_FORCE_UPDATE) {
        hardUpdate = 1;
      } else {
        hardUpdate = 0;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (hardUpdate != 0) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }
    } else {
      viewModelEvent = null;
      popupVisibility = 0;
      hardUpdate = 0;
    }
    // Bit 0x4 is set just above only when the event is not hard, so softUpdate is 1 only for
    // SOFT_FORCE_UPDATE with a dirty view model.
    int softUpdate = ((dirtyFlags & 0x4L) != 0) && viewModelEvent == ForceUpdateEvent.EventType.SOFT_FORCE_UPDATE ? 1 : 0;
    long textDirtyFlags = dirtyFlags & 0x3L;
    if (textDirtyFlags != 0) {
      // an upgrade is offered for both hard and soft forced updates
      if (hardUpdate == 0) {
        showUpgrade = softUpdate;
      }
      if (textDirtyFlags != 0) {
        if (showUpgrade != 0) {
          dirtyFlags |= 0x280L;
        } else {
          dirtyFlags |= 0x140L;
        }
      }
      // Example: a SOFT_FORCE_UPDATE event gives hardUpdate 0 and softUpdate 1, so showUpgrade is
      // 1, the title uses upgrade_app and the upgrade button is shown; any other non-hard event
      // gives important_update_notice and hides that button.
      titleTextValue = this.titleText.getResources()
          .getString(showUpgrade != 0 ? com.hp.babyapp.R.string.upgrade_app
          : com.hp.babyapp.R.string.important_update_notice);
      upgradeVisibility = showUpgrade != 0 ? View.VISIBLE : goneVisibility;
    }

    // Listeners are attached only on a full invalidation, not on each view model change.
    if (((dirtyFlags & 0x2L) != 0)) {
      this.upgradeButton.setOnClickListener(noticeClickListener);
      this.dismissButton.setOnClickListener(updateClickListener);
    }
    if (((dirtyFlags & 0x3L) != 0)) {
      this.upgradeButton.setVisibility(upgradeVisibility);
      this.dismissButton.setVisibility(popupVisibility);
      TextViewUtils.setTextIfChanged(this.titleText, titleTextValue);
    }
  }
}
