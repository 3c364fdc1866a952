package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hp.babyplus.baby20.dao.IListItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * {@link InflatingViewHolder} that binds an {@link IListItem} to its inflated layout.
 */

public final class OverviewListViewHolder extends InflatingViewHolder {

  public OverviewListViewHolder(int layoutId, LayoutInflater layoutInflater, ViewGroup parent) {
    super(layoutId, layoutInflater, parent);
    Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
    Intrinsics.checkNotNullParameter(parent, "parent");
  }

  /** {@inheritDoc} */
  @Override
  public void bind(Object obj) {
    // Any object that is not an IListItem throws ClassCastException.
    IListItem item = (IListItem) obj;
    bindItem(item);
  }

  /**
   * Binds the provided {@link IListItem} to the holder's binding, if there is one.
   *
   * @param simpleListItem The provided {@link IListItem} to bind.
   */

  public void bindItem( IListItem simpleListItem) {
    Intrinsics.checkNotNullParameter(simpleListItem, "simpleListItem");
    ItemCheckBoxBinding binding =(ItemCheckBoxBinding)getBinding();
    if(binding!=null) {
      // The item must be a MedicationItem, or the cast throws. With no binding, nothing is bound.
      binding.setViewModel((MedicationItem)simpleListItem);
    }

  }
}
