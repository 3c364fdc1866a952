/*
 * Base for a binding of a layout with a guideline, two title views and a pager, all handed in by
 * the subclass constructor. The viewModel field has type MyWeightFragment, and subclasses define
 * setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.utils.ViewPagerWithoutSwipe;

public abstract class PagerViewDataBinding extends ViewDataBinding {
    public final Guideline guideline;
    public final TextView firstTitle;
    public final TextView secondTitle;
    public final ViewPagerWithoutSwipe viewPager;

    public MyWeightFragment viewModel;

    public PagerViewDataBinding(Object obj, View view, int i, Guideline guideline, TextView firstTitle,
                         TextView secondTitle, ViewPagerWithoutSwipe viewPager) {
        // The int goes to ViewDataBinding as its count of local observable fields.
        super(obj, view, i);
        this.guideline = guideline;
        this.firstTitle = firstTitle;
        this.secondTitle = secondTitle;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(MyWeightFragment ViewModel);
}
