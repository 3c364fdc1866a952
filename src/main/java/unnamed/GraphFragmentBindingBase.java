/*
 * Holds the overview layout's five views as final fields and the bound screen in graph, for a
 * generated subclass. The constructor passes the binding component, root and local field count to
 * ViewDataBinding, then stores the views it is given. setGraph is abstract, so storing the screen
 * and rebinding belong to the subclass.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.hp.babyplus.baby20.tracking.graph.OverviewFragment;

/** Binding base of overview_layout: the graphs' pager, its previous/next chevrons and the overview text, bound to the overview screen. */
public abstract class GraphFragmentBindingBase extends ViewDataBinding {
    public final ViewPager viewPager;
    public final ImageView leftChevron;
    public final TextView overviewText;
    public final ImageView rightChevron;
    public final ConstraintLayout rootLayout;
    /**
     * Not final, unlike the views, so it can change after construction; it starts null.
     */
    public OverviewFragment graph;

    public GraphFragmentBindingBase(Object bindingComponent, View root, int localFieldCount, ViewPager viewPager, ImageView leftChevron,
            TextView overviewText, ImageView rightChevron, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.leftChevron = leftChevron;
        this.overviewText = overviewText;
        this.rightChevron = rightChevron;
        this.rootLayout = rootLayout;
    }

    public abstract void setGraph(OverviewFragment graph);
}
