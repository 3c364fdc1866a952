/*
 * Binds a growth screen layout to a GrowthPdfViewModel held in the field named fragment, plus a
 * SummaryListener. The constructor maps the layout into 15 view slots, hands them to the
 * superclass, creates click callback 1 and calls invalidateAll. That sets dirty bit 4 and requests
 * a rebind. executeBindings then does a one-time setup of spinner entries, drawables and the title
 * click listener. A click on titleView comes back through onItemClick, which exports a PDF through
 * whatever fragment is set at that moment.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.babyplus.baby20.utils.customviews.CustomMaterialSpinner;

public class GrowthFragmentBinding extends CustomSpinnerBinding implements ClickCallbackListener.ClickCallback {
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps view ids to binding slots 4 to 14; slots 0 to 3 are not in this table.
    */
   public static final SparseIntArray sViewsWithIds;
   public final View.OnClickListener mCallback;
   /**
    * Bit 4 means everything is invalid and bit 2 means the fragment changed; reads and writes
    * happen under the instance lock.
    */
   public long mDirtyFlags;

   @Override
   public boolean onFieldChange(int field, Object object, int fieldId) {
      return false;
   }

   public GrowthFragmentBinding(DataBindingComponent bindingComponent, android.view.View view) {
      // 15 is the size of the bindings array, so valid slot indices run from 0 to 14.
      this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
   }

   public GrowthFragmentBinding(DataBindingComponent bindingComponent, android.view.View view, Object[] bindings) {
      super(bindingComponent, view, 0, (CustomMaterialSpinner)bindings[1], (ConstraintLayout)bindings[6], (TextView)bindings[8], (TextView)bindings[4], (TextView)bindings[5], (ConstraintLayout)bindings[7], (TextView)bindings[2], (TextView)bindings[3], (ConstraintLayout)bindings[0], (RecyclerView)bindings[13], (Group)bindings[14], (TextView)bindings[10], (TextView)bindings[11], (TextView)bindings[12], (TextView)bindings[9]);
      // -1 marks every bit dirty until invalidateAll at the end of the constructor replaces it
      // with 4.
      this.mDirtyFlags = -1L;
      this.spinner.setTag(null);
      this.footerView.setTag(null);
      this.titleView.setTag(null);
      this.listViewContainer.setTag(null);
      this.setRootTag(view);
      // Must exist before invalidateAll, because executeBindings attaches this listener; the 1
      // comes back to onItemClick as adapterId.
      this.mCallback = new ClickCallbackListener(this, 1);
      this.invalidateAll();
   }

   static {
      SparseIntArray viewsWithIds = new SparseIntArray();
      viewsWithIds.put(com.hp.babyapp.R.id.growth_banner, 4);
      viewsWithIds.put(com.hp.babyapp.R.id.historyTxt, 5);
      viewsWithIds.put(com.hp.babyapp.R.id.dateRangeFilterParent, 6);
      viewsWithIds.put(com.hp.babyapp.R.id.list_header, 7);
      viewsWithIds.put(com.hp.babyapp.R.id.day_title, 8);
      viewsWithIds.put(com.hp.babyapp.R.id.week, 9);
      viewsWithIds.put(com.hp.babyapp.R.id.summaryType1, 10);
      viewsWithIds.put(com.hp.babyapp.R.id.summaryType2, 11);
      viewsWithIds.put(com.hp.babyapp.R.id.summaryType3, 12);
      viewsWithIds.put(com.hp.babyapp.R.id.summary_list, 13);
      viewsWithIds.put(com.hp.babyapp.R.id.summary_list_group, 14);
      sViewsWithIds = viewsWithIds;
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      // Ids other than 85 and 72 return false to report that this binding has no such variable.
      if (85 == variableId) {
         setViewModel((SummaryListener)value);
      } else {
         if (72 != variableId) {
            return false;
         }

         setFragment((GrowthPdfViewModel)value);
      }

      return true;
   }

   @Override
   public void setFragment(GrowthPdfViewModel fragment) {
      this.fragment = fragment;
      // Held under the same lock that executeBindings uses to snapshot and clear the flags.
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(72);
      super.requestRebind();
   }

   @Override
   public void setViewModel(SummaryListener viewModel) {
      // Only stores the value; it sets no dirty bit and requests no rebind.
      this.viewModel = viewModel;
   }

   @Override
   public final void onItemClick(int adapterId, android.view.View view) {
      // A local copy keeps the null check and the call on the same reference.
      GrowthPdfViewModel fragment = this.fragment;
      if (fragment != null) {
         fragment.exportPdf(view);
      }

   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         // Clearing inside the lock means changes that arrive during binding leave new bits for
         // the next pass.
         this.mDirtyFlags = 0L;
      }

      // Only bit 4 triggers work, so bit 2 from setFragment changes no views; the click reads the
      // fragment at click time instead.
      if ((dirtyFlags & 4L) != 0L) {
         ProgressBindingAdapters.setEntries(this.spinner, com.hp.babyapp.R.array.date_range_filters);
         ViewBindings.setEndDrawableRes(this.footerView, com.hp.babyapp.R.drawable.no_summary_icon);
         ViewBindings.setTopDrawableRes(this.titleView, com.hp.babyapp.R.drawable.share_ic_white);
         this.titleView.setOnClickListener(this.mCallback);
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigns rather than ORs, so pending bit 2 is dropped and the next pass does only the
         // full setup.
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }
}
