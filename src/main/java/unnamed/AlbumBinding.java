/*
 * Abstract data-binding holder whose subclass constructor supplies an ImageView, a nested
 * AlbumHeaderBinding and a RecyclerView, all kept as final fields. The bound CardItemModel sits in
 * a public mutable field that getCardItemModel returns as is; subclasses implement
 * setCardItemModel, so whether that setter writes the field is up to them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AlbumBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AlbumHeaderBinding viewAlbumHeader;

  @NonNull
  public final RecyclerView viewAlbumItems;

  @Nullable
  public CardItemModel cardItemModel;

  public AlbumBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView imageView, AlbumHeaderBinding viewAlbumHeader, RecyclerView viewAlbumItems) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
    this.viewAlbumHeader = viewAlbumHeader;
    this.viewAlbumItems = viewAlbumItems;
  }

  public abstract void setCardItemModel(@Nullable CardItemModel cardItemModel);

  @Nullable
  public CardItemModel getCardItemModel() {
    return cardItemModel;
  }
}
