/*
 * Binds a layout whose root holds an included app_toolbar and four views found by id. The static
 * tables let mapBindings fill a six-slot array, and the constructor hands those slots to the
 * superclass. dirtyFlags records pending work under this object's lock: a change from the toolbar
 * binding (local field 0) sets the value 1, and invalidateAll sets 2 and requests a rebind.
 * executeBindings clears the flags and runs the toolbar's own bindings.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class ContentMainBinding extends ActivityMainBinding {
   public static final ViewDataBinding.IncludedLayouts INCLUDES;
   public static final SparseIntArray VIEWS_WITH_IDS;
   public long dirtyFlags;
   public final RelativeLayout rootLayout;

   static {
      // Slot 0 is the root layout, slot 1 the toolbar binding, and slots 2 to 5 the views listed
      // in VIEWS_WITH_IDS.
      ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
      INCLUDES = includes;
      // The include sits inside the view at index 0, and its binding is stored in slot 1.
      includes.setIncludes(0, new String[]{"app_toolbar"}, new int[]{1}, new int[]{com.hp.babyapp.R.layout.app_toolbar});
      SparseIntArray viewsWithIds = new SparseIntArray();
      VIEWS_WITH_IDS = viewsWithIds;
      viewsWithIds.put(com.hp.babyapp.R.id.invisible_container_for_snapshots, 2);
      VIEWS_WITH_IDS.put(com.hp.babyapp.R.id.container_main, 3);
      VIEWS_WITH_IDS.put(com.hp.babyapp.R.id.bottom_nav_divider, 4);
      VIEWS_WITH_IDS.put(com.hp.babyapp.R.id.bottomNavigationView, 5);
   }

   public ContentMainBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
   }

   public ContentMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 1 is the local field count, matching the single local field, id 0, that onFieldChange
      // handles.
      super(bindingComponent, root, 1, (AppToolbarBinding)bindings[1], (View)bindings[4], (BottomNavigationView)bindings[5], (FrameLayout)bindings[3], (FrameLayout)bindings[2]);
      // All bits stay set until invalidateAll, at the end of this constructor, replaces them with
      // 2.
      this.dirtyFlags = -1L;
      this.setContainedBinding(this.toolbarBinding);
      RelativeLayout layout = (RelativeLayout)bindings[0];
      this.rootLayout = layout;
      layout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   public final boolean onToolbarChanged(AppToolbarBinding toolbar, int fieldId) {
      // Only field id 0 of the toolbar marks this binding dirty; any other id returns false and
      // leaves dirtyFlags unchanged.
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return true;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return localFieldId != 0 ? false : this.onToolbarChanged((AppToolbarBinding)object, fieldId);
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }

      // This binding has no expressions of its own, so executing means flushing the included
      // toolbar binding.
      ViewDataBinding.executeBindingsOn(this.toolbarBinding);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Pending work in the toolbar counts as pending here, even when dirtyFlags is 0.
      if (this.toolbarBinding.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 2L;
      }

      this.toolbarBinding.invalidateAll();
      this.requestRebind();
   }
}
