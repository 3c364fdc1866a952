/*
 * Binds a CardItemModel to a card layout holding an icon, an included header binding and a
 * recycler view. Dirty bits record what changed: 0x1 a header field change, 0x2 a new model, 0x4 a
 * full invalidation. executeBindings reads them, wires the card click listener, hides the icon
 * when the model has no click handler and passes the model's title to the header. onItemClick, the
 * ClickDispatcher callback, forwards a click to the model's click handler when there is one. The
 * included header binding is executed, invalidated and checked for pending work together with this
 * one.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public class DpuiLayoutCardListBinding extends AlbumBinding implements ClickDispatcher.ClickCallback {
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  public static final SparseIntArray VIEWS_WITH_IDS;

  public final View.OnClickListener clickListener;

  public long dirtyFlags;

  public final ConstraintLayout rootLayout;

  public final MaterialCardView cardView;

  static {
    // Five view slots; slot 1, the root constraint layout, includes the card header layout, whose
    // binding is stored in slot 3.
    INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    INCLUDES.setIncludes(1, new String[] {"dpui_layout_card_header"
        }, new int[] {3}, new int[] {LayoutIds.dpui_layout_card_header});
    VIEWS_WITH_IDS = new SparseIntArray();
    // The recycler view is located by its id and placed in slot 4, which the three-argument
    // constructor reads.
    VIEWS_WITH_IDS.put(com.hp.babyapp.R.id.dpuiRvListCard, 4);
  }

  public DpuiLayoutCardListBinding(DataBindingComponent binding, View root) {
    this(binding, root, ViewDataBinding.mapBindings(binding, root, 5, INCLUDES, VIEWS_WITH_IDS));
  }

  public DpuiLayoutCardListBinding(DataBindingComponent binding, View root, Object[] bindings) {
    // Slots: 0 card view, 1 root constraint layout, 2 icon, 3 header binding, 4 recycler view; the
    // 1 is the count of observed fields, the header binding being local field 0.
    super(binding, root, 1, (ImageView) bindings[2], (AlbumHeaderBinding) bindings[3], (RecyclerView) bindings[4]);
    this.dirtyFlags = -1L;
    this.imageView.setTag(null);
    // Links the header binding to this one as its containing binding.
    this.setContainedBinding(this.viewAlbumHeader);
    this.cardView = (MaterialCardView) bindings[0];
    this.cardView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    this.clickListener = new ClickDispatcher(this, 1);
    this.invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object obj, int index) {
    // Only local field 0, the header binding, is observed; any other id reports no change.
    if (localFieldId != 0) {
      return false;
    }
    return onChangeItem((AlbumHeaderBinding) obj, index);
  }

  @Override
  public boolean setVariable(int variableId, Object obj) {
    boolean variableSet = true;
    if (BR.album == variableId) {
      setCardItemModel((CardItemModel) obj);
    } else  {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCardItemModel(CardItemModel Album) {
    this.cardItemModel = Album;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.album);
    super.requestRebind();
  }

  public final boolean onChangeItem(AlbumHeaderBinding item, int fieldId) {
    // Returns true only for the header property, after setting bit 0x1; other properties are
    // ignored.
    if (fieldId == BR.header) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void onItemClick(int position, View view) {
    CardItemModel Album = this.cardItemModel;
    // With no model or no click handler the click is dropped without any effect.
    if (Album ==null)return;
    ViewClickHandler handler = Album.getMoreClickHandler();if(handler==null)return;
    handler.onViewClick(view);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int iconVisibility = 0;
    boolean recyItem = false;
    ViewClickHandler albumClickHandler = null;
    CardItemModel Album = this.cardItemModel;
    HeroCardHeader albumHeader = null;
    // Model-derived values are recomputed only when the model changed (0x2) or on full
    // invalidation (0x4); otherwise they keep their defaults, which are then not applied because
    // the 0x6 check below fails as well.
    if ((dirtyFlags & (0x2L | 0x4L)) != 0) {

        if (Album !=null) {
            // read album.clickHandler
             albumClickHandler = Album.getMoreClickHandler();
            // read album.header
            albumHeader = Album.getCardTitle();
        }


        if((dirtyFlags & 0x6L)!= 0) {
            // the icon is hidden while the album has no click handler
            recyItem = albumClickHandler == null;
            if ((dirtyFlags & 0x6L) != 0) {
                if (recyItem) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }



           // Example: a model whose getMoreClickHandler returns null gives GONE; one with a
           // handler keeps the default 0, which is View.VISIBLE.
           if (recyItem) {
               iconVisibility = View.GONE;
           }
        }

    }
    if ((dirtyFlags & 0x4L) != 0) {
        // The listener is set only on full invalidation, since the field is final and fixed at
        // construction.
        this.cardView.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        this.imageView.setVisibility(iconVisibility);
        // A null model passes a null title to the header.
        this.viewAlbumHeader.setData(albumHeader);
    }
    // Runs the header's own pending bindings on every pass, even when this binding had no dirty
    // bits.
    ViewDataBinding.executeBindingsOn(this.viewAlbumHeader);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included header also counts as pending work for this binding.
    if(viewAlbumHeader.hasPendingBindings()) {

        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    // The header is invalidated too, so its views are rebound along with this layout's.
    viewAlbumHeader.invalidateAll();
    requestRebind();
  }

}
