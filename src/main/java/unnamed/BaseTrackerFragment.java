package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A soothing or growth tracker's tab page (crying, weight, height, head): a vertical pager of the
 * pages the screen makes, with its add button.
 */
public abstract class BaseTrackerFragment extends VerticalPagerFragment {

    /** The adapter of the tracker's pages. */
    public static class FragmentAdapter extends BasePagerAdapter {
        public FragmentAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }
    }

    private FragmentAdapter pagerAdapter;
    private List<Fragment> pageFragments;

    /** The pages, made by the screen. */
    public List createPageFragments() {
        return new ArrayList<Fragment>();
    }

    public List<Fragment> getPageFragments() {
        if (pageFragments == null) {
            pageFragments = createPageFragments();
        }
        return pageFragments;
    }

    public void setPageFragments(List pageFragments) {
        this.pageFragments = pageFragments;
    }

    public FragmentAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    /** The tab's name and state for screen tracking. */
    public ParamValue createTabInfo(BabyDataRepository babyRoomDatabaseManager) {
        return createSummaryPage(babyRoomDatabaseManager);
    }

    public ParamValue createSummaryPage(BabyDataRepository babyRoomDatabaseManager) {
        return new ParamValue("", false);
    }

    /** Injects the screen; it returns itself as its view. */
    public BaseTrackerFragment injectDependencies(AppSubComponent appSubComponent) {
        appSubComponent.inject(this);
        return this;
    }

    public int getAddButtonTextResId() {
        return 0;
    }

    /** Opens the manual entry for the tracker. */
    public void configureAddButton() {
    }

    @Override
    public ChartBase createContractView(AppSubComponent appSubComponent) {
        return injectDependencies(appSubComponent);
    }

    @Override
    protected List<? extends Fragment> pages() {
        return getPageFragments();
    }

    @Override
    protected int addButtonTextResId() {
        return getAddButtonTextResId();
    }

    @Override
    protected void onAddButtonClicked() {
        configureAddButton();
    }

    @Override
    protected BasePagerAdapter createPagerAdapter() {
        pagerAdapter = new FragmentAdapter(getChildFragmentManager());
        return pagerAdapter;
    }

    @Override
    protected BasePagerAdapter currentPagerAdapter() {
        return pagerAdapter;
    }
}
