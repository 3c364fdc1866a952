/*
 * Data binding for a card layout with an icon thumbnail and a text caption, driven by a
 * BaseChipCard view model. Setting the model or invalidating the binding marks dirty bits and
 * requests a rebind. executeBindings later takes the bits, reads the card's description and icon,
 * and writes them to the views. It hides the caption when the description has no characters.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class CardBumpIconBinding extends InfoCardBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Views that have no binding expression are found by id and placed at slots 3 to 5 of the
    * bindings array, after the root, thumbnail and caption at slots 0 to 2.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(com.hp.babyapp.R.id.dpuiCardBumpIconBackground, 3);
      sViewsWithIds.put(com.hp.babyapp.R.id.guideline, 4);
      sViewsWithIds.put(com.hp.babyapp.R.id.dpuiCardBumpIconGroup, 5);
   }

   public CardBumpIconBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
   }

   public CardBumpIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (ImageView)bindings[3], (Group)bindings[5], (ImageView)bindings[1], (ConstraintLayout)bindings[0], (TextView)bindings[2], (Guideline)bindings[4]);
      // Every bit is set at first; invalidateAll below then leaves bit 2 alone and schedules the
      // first binding pass.
      this.mDirtyFlags = -1L;
      // Clears the tags that data binding used to find these views.
      this.thumbnail.setTag((Object)null);
      this.container.setTag((Object)null);
      this.caption.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
      // Returning false means no field change ever triggers a rebind of this layout.
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled = true;
      if (BR.viewModel == variableId) {
         this.setViewModel((BaseChipCard)variable);
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public void setViewModel(BaseChipCard viewModel) {
      this.viewModel = viewModel;
      // Bit 1 records that the model changed. The lock keeps this update from racing with
      // executeBindings, which reads and clears the flags.
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      // Takes and clears the flags in one locked step, so a change that arrives during this pass
      // sets bits again and is bound on the next pass.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      BaseChipCard model = this.viewModel;
      // Only bit 1 (model set) and bit 2 (full invalidation) lead to view updates.
      long changedFlags = dirtyFlags & 3L;
      String text = null;
      ImageRes image = null;
      int captionVisibility = 0;
      if (changedFlags != 0L) {
         if (model != null) {
            text = model.getCardTextModel() != null ? model.getCardTextModel().getDescription() : null;
            // The card's icon image; its iconResId is no drawable for every card (the feeding cards keep their
            // place in the feed there).
            image = model instanceof DataCardModel ? ((DataCardModel) model).getIconImage() : null;
         }

         boolean textEmpty;
         // A null description counts as non-empty, so the caption stays visible and gets null
         // text; only a description with no characters hides it.
         if (text != null) {
            textEmpty = text.isEmpty();
         } else {
            textEmpty = false;
         }

         if (changedFlags != 0L) {
            if (textEmpty) {
               dirtyFlags |= 8L;
            } else {
               dirtyFlags |= 4L;
            }
         }

         if (textEmpty) {
            // The default of 0 is View.VISIBLE.
            captionVisibility = View.GONE;
         }
      } else {
         text = null;
      }

      if ((dirtyFlags & 3L) != 0L) {
         // With a null model, or one that is not a DataCardModel, the thumbnail gets a null image.
         ImageResViews.show(this.thumbnail, image);
         TextViewUtils.setTextIfChanged(this.caption, text);
         this.caption.setVisibility(captionVisibility);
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
         // This overwrites the flags instead of adding to them, so a pending bit 1 is dropped; bit
         // 2 alone still makes every view rebind from the current model.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }
}
