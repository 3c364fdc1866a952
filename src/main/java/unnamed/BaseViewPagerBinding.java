/*
 * Passes its one ViewPager straight on to FragmentTabsBinding and adds no views or variables of
 * its own.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The name ViewPagerBinding extends for FragmentTabsBinding.
 */
public abstract class BaseViewPagerBinding extends FragmentTabsBinding {
    public BaseViewPagerBinding(Object bindingComponent, View root, int localFieldCount, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount, viewPager);
    }
}
