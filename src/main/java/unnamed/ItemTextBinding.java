/*
 * Data binding for a layout whose root is a single TextView showing a list item's title. Setting
 * the entity marks bit 1 dirty and requests a rebind. executeBindings then takes and clears the
 * flags under the object lock and writes the title to the view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.dao.BaseListItem;

public class ItemTextBinding extends ListItemCategoryHeaderBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds = null;
   public final TextView textView;
   public long mDirtyFlags;

   public ItemTextBinding(DataBindingComponent bindingComponent, View root) {
      // There is one binding slot, the root view itself, with no included layouts and no extra
      // ids.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
   }

   public ItemTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0);
      // Every bit is set at first; invalidateAll below then sets bit 2 alone and requests the
      // first pass.
      this.mDirtyFlags = -1L;
      this.textView = (TextView)bindings[0];
      this.textView.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled = true;
      // 58 is the binding variable id of the entity
      if (58 == variableId) {
         this.setEntity((BaseListItem)variable);
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public void setEntity(BaseListItem entity) {
      this.entity = entity;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(58);
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      BaseListItem item = this.entity;
      // Bit 1 means the entity was set and bit 2 means a full invalidation; either one rebinds the
      // text.
      long changedFlags = dirtyFlags & 3L;
      String text = null;
      if (changedFlags != 0L) {
         // A null entity leaves the text null, and the view's text is then set from null.
         if (item != null) {
            text = item.getTitle();
         }
      }

      if ((dirtyFlags & 3L) != 0L) {
         TextViewUtils.setTextIfChanged(this.textView, text);
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // This overwrites any pending bit 1; bit 2 alone still rebinds from the current entity.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }
}
