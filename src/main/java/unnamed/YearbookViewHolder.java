/*
 * Binds a list item into a yearbook item binding. The untyped bind casts the item to IListItem,
 * and the typed overload casts it again to YearbookListItem before calling setItem.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hp.babyplus.baby20.dao.IListItem;
import com.hp.babyplus.baby20.memories.yearbook.YearbookListItem;

/**
 * Yearbook Item holder
 */
public final class YearbookViewHolder extends InflatingViewHolder {

  public YearbookViewHolder(int layoutRes, LayoutInflater layoutInflater, ViewGroup parent) {
    super(layoutRes, layoutInflater, parent);
  }

  @Override
  public void bind(Object obj) {
    bind((IListItem) obj);
  }

  public void bind(IListItem simpleListItem) {
    YearbookItemBinding binding = (YearbookItemBinding) getBinding();
    // With no binding, the item is dropped.
    if (binding != null) {
      binding.setItem((YearbookListItem) simpleListItem);
    }
  }
}
