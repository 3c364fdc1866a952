/*
 * Abstract data-binding holder for a layout with a title, a divider and a ViewPager inside a
 * LinearLayout container. The constructor passes the root and binding bookkeeping to
 * ViewDataBinding and keeps those four views. The viewModel and presenter fields are plain mutable
 * references that stay null until assigned.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.hp.babyplus.baby20.memories.faceaday.FaceADayFragment;

public abstract class FaceADayBinding extends ViewDataBinding {
    public FaceADayFragment viewModel;
    @NonNull
    public final LinearLayout container;
    public FaceADayItemController presenter;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ViewPager pager;
    public FaceADayBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, View divider, TextView titleView, ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.divider = divider;
        this.titleView = titleView;
        this.pager = pager;
    }
}
