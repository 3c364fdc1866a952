/*
 * Holds the views of a list layout, a RecyclerView with a title and a subtitle TextView, plus an
 * item variable of type DiaryListFragment that concrete subclasses set through setItem.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemBinding extends ViewDataBinding {

  public DiaryListFragment item;


  public final RecyclerView recyclerView;

  public final TextView titleView;

  public final TextView subtitleView;

  public ItemBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      RecyclerView recyclerView,
      TextView titleView,
      TextView subtitleView) {
    // _localFieldCount tells the base class how many observable fields it will track.
    super(_bindingComponent, _root, _localFieldCount);

    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setItem(DiaryListFragment item);

}
