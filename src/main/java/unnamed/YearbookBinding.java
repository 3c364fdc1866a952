/*
 * Base binding for a yearbook screen. It holds references to the screen's page indicator, image,
 * title, caption and view pager, plus a view model variable typed as the yearbook list fragment;
 * subclasses implement setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.hp.babyplus.baby20.memories.yearbook.YearbookListFragment;
import com.viewpagerindicator.CirclePageIndicator;

public abstract class YearbookBinding extends ViewDataBinding {
   public final CirclePageIndicator pageIndicator;
   public final ImageView imageView;
   public final ConstraintLayout rootLayout;
   public final TextView titleView;
   public final TextView captionView;
   public final ViewPager viewPager;
   public YearbookListFragment viewModel;

   public YearbookBinding(Object bindingComponent, View root, int localFieldCount, CirclePageIndicator pageIndicator, ImageView imageView, ConstraintLayout rootLayout, TextView titleView, TextView captionView, ViewPager viewPager) {
      // localFieldCount is the number of observable fields the data binding base class tracks for
      // this layout.
      super(bindingComponent, root, localFieldCount);
      this.pageIndicator = pageIndicator;
      this.imageView = imageView;
      this.rootLayout = rootLayout;
      this.titleView = titleView;
      this.captionView = captionView;
      this.viewPager = viewPager;
   }

   public abstract void setViewModel(YearbookListFragment viewModel);
}
