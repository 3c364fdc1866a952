/*
 * Abstract binding base holding a constraint root, a tab layout and a view pager supplied by a
 * subclass, with the binding component, root and local field count forwarded to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedViewPagerBinding extends ViewDataBinding {

    public TabbedViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    public final ConstraintLayout rootLayout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
}
