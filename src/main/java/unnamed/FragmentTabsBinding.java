package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Views of the tabbed screens' layout (tabs_parent_fragment_layout): the pager of tab pages.
 */
public abstract class FragmentTabsBinding extends ViewDataBinding {
    public final ViewPager viewPager;

    public FragmentTabsBinding(Object bindingComponent, View root, int localFieldCount, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
    }
}
