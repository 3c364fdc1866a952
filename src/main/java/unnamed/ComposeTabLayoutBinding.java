/*
 * Abstract data-binding holder for a layout that combines a Compose view, header and footer views,
 * a tab strip and a pager. It keeps the inflated child views in final fields and leaves applying
 * the carousel model to a subclass through setViewModel.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ComposeTabLayoutBinding extends ViewDataBinding {
    public final ComposeView composeView;
    public final View footerView;
    public final View headerView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public CarouselCardModel viewModel;

    /**
     * The views are matched by position: view2 becomes the header and view3 the footer, so passing
     * them in the other order swaps the two fields.
     */
    public ComposeTabLayoutBinding(Object obj, View view, int i, ComposeView composeView, View view2, View view3, ViewPager2 viewPager2, TabLayout tabLayout) {
        super(obj, view, i);
        this.composeView = composeView;
        this.headerView = view2;
        this.footerView = view3;
        this.viewPager = viewPager2;
        this.tabLayout = tabLayout;
    }

    public CarouselCardModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(CarouselCardModel carouselCardModel);
}
