package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.hp.babyplus.baby20.tracking.graph.OverviewFragment;

/**
 * The charts overview (overview_layout): the pager of week or day charts, the chevrons that page
 * back and forth, and the overview text; bound to its OverviewFragment.
 */
public abstract class GraphFragmentBindingBase extends ViewDataBinding {
    public final ViewPager viewPager;
    public final ImageView leftChevron;
    public final TextView overviewTxt;
    public final ImageView rightChevron;
    public final ConstraintLayout rootLayout;
    public OverviewFragment graph;

    public GraphFragmentBindingBase(Object bindingComponent, View root, int localFieldCount, ViewPager viewPager,
            ImageView leftChevron, TextView overviewTxt, ImageView rightChevron, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.leftChevron = leftChevron;
        this.overviewTxt = overviewTxt;
        this.rightChevron = rightChevron;
        this.rootLayout = rootLayout;
    }

    public abstract void setFragment(OverviewFragment fragment);
}
