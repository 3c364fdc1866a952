/*
 * Data-binding class for a week-range chart layout whose title text is shown only for the
 * temperature tracker. Setting the view model or changing its observable title label sets dirty
 * bits. executeBindings takes and clears those bits under the lock and reads the tracker state and
 * label from the view model. It then subscribes to the label and updates the title text and its
 * visibility. The constructor calls invalidateAll, so the first pass binds everything.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.tracking.graph.growth_who.CustomCombinedChart;
import com.hp.babyplus.model.TrackerType;

public class WeekRangeChartBinding extends GeneratedBindingBase {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the three id-carrying views to binding slots 2, 3 and 4; slots 0 and 1 hold the root
   * layout and the title text.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Dirty bits: 0x1 view model title, 0x2 view model, 0x4 everything
  public long mDirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  static {
    sViewsWithIds.put(com.hp.babyapp.R.id.week_range_title, 2);
    sViewsWithIds.put(com.hp.babyapp.R.id.week_range_subtitle, 3);
    sViewsWithIds.put(com.hp.babyapp.R.id.combinedChart, 4);
  }

  public WeekRangeChartBinding(final DataBindingComponent bindingComponent,
      final View root) {
    // Five binding slots are mapped, one for each index 0 to 4 read by the next constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public WeekRangeChartBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 1, (TextView) bindings[1], (CustomCombinedChart) bindings[4],
        (TextView) bindings[3], (TextView) bindings[2]);
    this.titleText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared inside the lock, so changes that arrive during binding
      // queue up for the next pass and are not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableField title = null;
    String titleGetTitle = null;
    TrackerSelectionState vm = mViewModel;
    boolean vmTypeEqualsTEMPERATURE = false;
    int vmTypeEqualsTEMPERATUREViewVISIBLEViewGONE = 0;

    // Mask 7 covers all three dirty bits, so any change re-reads the title.
    if ((dirtyFlags & 7) != 0) {

        // Mask 6 leaves out the title bit, so a change to the title label alone does not recompute
        // visibility.
        if ((dirtyFlags & 6) != 0) {
            // read vm.type == TrackerType.TEMPERATURE
            vmTypeEqualsTEMPERATURE = ((vm != null) ? vm.getTrackerState() : null) == TrackerType.TEMPERATURE;
            if((dirtyFlags & 6) != 0) {
                if(vmTypeEqualsTEMPERATURE) {
                        dirtyFlags |= 16;
                }
                else {
                        dirtyFlags |= 8;
                }
            }

            // read vm.type == TrackerType.TEMPERATURE ? View.VISIBLE : View.GONE
            vmTypeEqualsTEMPERATUREViewVISIBLEViewGONE = (vmTypeEqualsTEMPERATURE) ? (View.VISIBLE) : (View.GONE);
        }

        if (vm != null) {
            // read vm.title
            title = vm.getTrackerLabel();
        }
        // Registers the current label under local field id 0, so its later changes come back
        // through onFieldChange case 0.
        updateRegistration(0, title);

        if (title != null) {
            // read vm.title.get()
            titleGetTitle = (String) title.get();
        }
    }
    // Example: with only the title bit set (flags 1), this updates the text and the visibility
    // branch below is skipped.
    if ((dirtyFlags & 7) != 0) {
            TextViewUtils.setTextIfChanged(this.titleText, titleGetTitle);
    }
    if ((dirtyFlags & 6) != 0) {
            this.titleText.setVisibility(vmTypeEqualsTEMPERATUREViewVISIBLEViewGONE);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeTitle((ObservableField) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeTitle(ObservableField Title, int fieldId) {
    // Only fieldId 0 marks the title dirty; any other id is ignored and reports no change.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 36 is the only variable id accepted, and any other id returns false without storing
    // anything.
    if (36 == variableId) {
        setViewModel((TrackerSelectionState) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(TrackerSelectionState ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Notifies listeners under the same id 36, then schedules a rebind to apply the new view
    // model.
    notifyPropertyChanged(36);
    super.requestRebind();
  }
}
