/*
 * Holds the carousel card's views: mapBindings finds the compose view, header, footer, pager and
 * tab layout by id, and the constructor passes them to the base class. The binding keeps a
 * CarouselCardModel given by setViewModel or by setVariable with BR.viewModel. executeBindings,
 * hasPendingBindings and invalidateAll do nothing, so setting the model changes no view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hp.babyapp.R;

/** Binding of dpui_layout_card_carousel: the carousel card's header, compose area, pager, tabs and footer. */
public class DpuiLayoutCardCarouselBinding extends ComposeTabLayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.composeView, 1);
        sViewsWithIds.put(R.id.headerView, 2);
        sViewsWithIds.put(R.id.footerView, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
    }

    public DpuiLayoutCardCarouselBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 and the five views with ids at 1 to 5, in the order of
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DpuiLayoutCardCarouselBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ComposeView) bindings[1], (View) bindings[2], (View) bindings[3], (ViewPager2) bindings[4], (TabLayout) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // No invalidateAll follows here, since there are no dirty flags and no values to push.
        setRootTag(root);
    }

    // The card's views are filled by its view holder from the model; the binding only keeps it.
    @Override
    public void setViewModel(CarouselCardModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.viewModel == variableId) {
            setViewModel((CarouselCardModel) value);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
