package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/** Views of a tracker page's vertical pager: the pager and the add button under it. */
public abstract class PagerBinding extends ViewDataBinding {
    public final ViewPager viewPager;
    public final TextView addButton;

    public PagerBinding(Object bindingComponent, View root, int localFieldCount, ViewPager viewPager, TextView addButton) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.addButton = addButton;
    }
}
