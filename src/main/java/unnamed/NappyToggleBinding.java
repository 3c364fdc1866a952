/*
 * Binds a nappy toggle layout. The toggle's checked state follows whether its own NappyType equals
 * the view model's current nappy; its label and background come from two integer resources; and a
 * click goes to a NappyManualFragment. Setters and the observed current-nappy field raise bits in
 * dirtyFlags and request a rebind, and executeBindings takes and clears those bits and updates
 * only what they affect. The current-nappy field is registered again on each relevant pass, so
 * later changes to it arrive through onFieldChange.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import com.hp.babyapp.R;
import com.hp.babyplus.baby20.tracking.soothing.manual.NappyManualFragment;
import com.hp.babyplus.model.NappyType;

public class NappyToggleBinding extends NappyBinding implements ClickCallbackListener.ClickCallback {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  public final ConstraintLayout rootLayout1;

  public final View.OnClickListener callback;

  /**
   * Bits are 0x1 for the current-nappy field, 0x2 viewModel, 0x4 integer1, 0x8 integer2, 0x10
   * manualSoothing, 0x20 nappyType and 0x40 a full invalidation; -1 makes the first pass do
   * everything.
   */
  public long dirtyFlags = -1L;

  public NappyToggleBinding(
      DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public NappyToggleBinding(
      DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {
    super(bindingComponent, root, 1, (ConstraintLayout) bindings[1], (ToggleButton) bindings[2],
        (TextView) bindings[3]);
    rootLayout.setTag(null);
    rootLayout1 = (ConstraintLayout) bindings[0];
    rootLayout1.setTag(null);
    toggleButton.setTag(null);
    label.setTag(null);
    setRootTag(root);
    callback = new ClickCallbackListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if(22 == variableId) {
      setViewModel((NappyDetailsState) variable);
    } else if(96 == variableId) {
      setInteger2((Integer) variable);
    } else if(67 == variableId) {
      setInteger1((Integer) variable);
    } else if(108 == variableId) {
      setManualSoothing((NappyManualFragment) variable);
    } else if(68 == variableId) {
      setNappyType((NappyType) variable);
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
    // Slot 0 is the current-nappy field registered in executeBindings.
    return onChangeViewModelField((ObservableField) data, fieldId);
  }

  @Override
  public void setViewModel(NappyDetailsState viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public void setInteger1(Integer integer1) {
    // setInteger1 stores into the integer2 field and raises 0x8, so it drives the toggle
    // background; setInteger2 below stores into integer1 and raises 0x4, so it drives the label.
    this.integer2 = integer1;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(67);
    super.requestRebind();
  }

  @Override
  public void setNappyType(NappyType nappyType) {
    this.nappyType = nappyType;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(68);
    super.requestRebind();
  }

  @Override
  public void setInteger2(Integer integer2) {
    this.integer1 = integer2;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(96);
    super.requestRebind();
  }

  @Override
  public void setManualSoothing(NappyManualFragment manualSoothing) {
    this.manualSoothing = manualSoothing;
    synchronized(this) {
      // Bit 0x10 feeds no view update; the fragment is read only when the toggle is clicked.
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(108);
    super.requestRebind();
  }

  public final boolean onChangeViewModelField(ObservableField item, int fieldId) {
    // Only field id 0 raises 0x1; any other id is reported as unchanged.
    if(fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final NappyDetailsState viewModel = this.viewModel;
    Integer integer1 = this.integer1;
    Integer integer2 = this.integer2;
    boolean viewModelNappyTypeSelected = false;
    int integer1Align = 0;
    int integer2Align = 0;
    NappyType nappyType = this.nappyType;

    // 0x63 covers the view model, its field, the nappy type and invalidation. For example,
    // setNappyType sets 0x20, 0x20 & 0x63 is nonzero, and the checked state is recomputed.
    if((dirtyFlags & 0x63L) != 0) {

      // read viewModel.currentNappy
      final ObservableField<NappyType> viewModelCurrentNappy =
          (viewModel != null) ? viewModel.getCurrentNappy() : null;
      // Registering again in slot 0 moves the listener to the current field, or drops it when the
      // view model or its field is null.
      updateRegistration(0, viewModelCurrentNappy);

      // read viewModel.currentNappy.get()
      final NappyType viewModelCurrentNappyGet =
          (viewModelCurrentNappy != null) ? viewModelCurrentNappy.get() : null;

      // The comparison uses ==, so a null nappyType counts as selected when the view model or its
      // field is null.
      viewModelNappyTypeSelected = nappyType == viewModelCurrentNappyGet;
      if((dirtyFlags & 0x63L) != 0) {
        if(viewModelNappyTypeSelected) {
          dirtyFlags |= 0x100L;
        } else {
          dirtyFlags |= 0x80L;
        }
      }
    }
    if((dirtyFlags & 0x44L) != 0) {
      integer1Align = ViewDataBinding.safeUnbox(integer1);
    }
    if((dirtyFlags & 0x48L) != 0) {
      integer2Align = ViewDataBinding.safeUnbox(integer2);
    }

    if((0x40L & dirtyFlags) != 0) {
      // The background and the click listener are set only on a full invalidation, which the
      // constructor requests.
      ViewBindings.setGradientBackground(this.rootLayout, R.drawable.circle_filled, R.color.white);
      this.toggleButton.setOnClickListener(callback);
    }
    if((dirtyFlags & 0x48L) != 0) {
      ViewBindings.setToggleBackgroundRes(this.toggleButton, integer2Align);
    }
    if((dirtyFlags & 0x63L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.toggleButton, viewModelNappyTypeSelected);
    }
    if((dirtyFlags & 0x44L) != 0) {
      // safeUnbox turns a null integer into 0. The int then goes to the resource-id overload of
      // setText, so integer1 must name a string resource.
      this.label.setText(integer1Align);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x40L;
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
  public final void onItemClick(int sourceId, View callbackArg) {
    // The fragment and the type are read at click time, so with no fragment set the click does
    // nothing; the sourceId is not checked.
    NappyManualFragment viewModel = this.manualSoothing;
    NappyType type = this.nappyType;
    if(viewModel != null) {
      viewModel.onNappyToggled(callbackArg, type);
    }
  }


}
