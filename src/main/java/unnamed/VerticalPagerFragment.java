package unnamed;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.Lifecycle2;

import java.util.List;

import javax.inject.Inject;

/**
 * A tracker's tab page: its pages (the tracker, its overview chart, its history) stacked in a
 * vertical pager, with an "add" button under them for a manual entry. The page is its own
 * presenter and view. BaseTrackerFragment and BaseFeedFragment give the pages, the button's text
 * and its action under the names their screens use.
 */
public abstract class VerticalPagerFragment extends MvpFragment<Lifecycle2, ChartBase>
        implements Lifecycle2, ChartBase, ITabFragment, ViewPager.OnPageChangeListener {

    @Inject
    public BabyDataRepository babyDataRepository;
    @Inject
    public AppPreferences babyAppPreference;

    public PagerBinding binding;

    /** The pages to show, top first. */
    protected abstract List<? extends Fragment> pages();

    /** The add button's text; 0 hides the button. */
    protected abstract int addButtonTextResId();

    /** Runs when the add button is tapped. */
    protected abstract void onAddButtonClicked();

    /** The page shown first. */
    protected int initialPageIndex() {
        return 0;
    }

    /** The adapter that holds the pages. */
    protected abstract BasePagerAdapter createPagerAdapter();

    protected abstract BasePagerAdapter currentPagerAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vertical_pager;
    }

    @Override
    public Lifecycle2 createPresenter(AppSubComponent appSubComponent) {
        return this;
    }

    @Override
    public ChartBase createContractView(AppSubComponent appSubComponent) {
        return this;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void onViewInflated(View inflatedView) {
        binding = DataBindingUtil.bind(inflatedView);
        if (binding == null) {
            return;
        }
        BasePagerAdapter adapter = createPagerAdapter();
        adapter.setFragments(pages());
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(this);
        if (initialPageIndex() > 0 && initialPageIndex() < adapter.getCount()) {
            binding.viewPager.setCurrentItem(initialPageIndex(), false);
        }
        int textResId = addButtonTextResId();
        if (textResId != 0) {
            binding.addButton.setText(textResId);
            binding.addButton.setVisibility(View.VISIBLE);
            binding.addButton.setOnClickListener(view -> onAddButtonClicked());
        }
    }

    /** Rebuilds the pages (an entry was added or removed, the tracker was reset). */
    public void reloadPages() {
        BasePagerAdapter adapter = currentPagerAdapter();
        if (adapter != null) {
            adapter.setFragments(pages());
            adapter.notifyDataSetChanged();
        }
    }

    /** Hides or shows the controls under the pages (a history page in selection mode hides them). */
    public void setControlsVisibility(int visibility) {
        if (binding != null && addButtonTextResId() != 0) {
            binding.addButton.setVisibility(visibility);
        }
    }

    public PagerBinding getBinding() {
        return binding;
    }

    public BabyDataRepository getBabyDataRepository() {
        return babyDataRepository;
    }

    public BabyDataRepository getDatabaseManager() {
        return getBabyDataRepository();
    }

    public BabyDataRepository getRepository() {
        return getBabyDataRepository();
    }

    public BabyDataRepository getTrackerRepository() {
        return getBabyDataRepository();
    }

    public AppPreferences getBabyAppPreference() {
        return babyAppPreference;
    }

    public AppPreferences getSettings() {
        return getBabyAppPreference();
    }

    public ScreenNavigator getNavigator() {
        return getScreenNavigator();
    }

    public BabyPlusScreenAnalytics getAnalytics() {
        return getBabyPlusScreensAnalytics();
    }

    /** The pages' own data changed: they reload what they show. */
    public void refreshChildFragments() {
    }

    public void onRefresh() {
        refreshChildFragments();
    }

    @Override
    public void refreshChildren() {
        onRefresh();
    }

    @Override
    public void onTabShown() {
        refreshChildren();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
