package unnamed;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A feeding, nappy, temperature or weight tab page: a vertical pager of the pages the screen makes,
 * with its add button. The screens give the pages, the button's text and its action under several
 * names; each name below hands on to the next, so whichever one a screen overrides is used.
 */
public abstract class BaseFeedFragment extends VerticalPagerFragment {

    /** The pages currently shown (empty until the screen has made them). */
    public static final class Args {
        private final List<Fragment> trackers = new ArrayList<>();

        public List<Fragment> getTrackers() {
            return trackers;
        }
    }

    private final Args args = new Args();
    private PageListener pageListener;

    public Args getArgs() {
        return args;
    }

    // ---- the pages ----

    public List createPages() {
        return createTabFragments();
    }

    public List createTabFragments() {
        return createTrackers();
    }

    public List<Fragment> createTrackers() {
        return getTrackerFragments();
    }

    public List getTrackerFragments() {
        return new ArrayList<Fragment>();
    }

    public List<Fragment> getPageItems() {
        return args.getTrackers();
    }

    public void setPages(List pages) {
        // Copied first: the list given may be the current one.
        List<Fragment> copy = new ArrayList<Fragment>(pages);
        args.trackers.clear();
        args.trackers.addAll(copy);
    }

    public PageListener getPageListener() {
        return pageListener;
    }

    public int getInitialPageIndex() {
        return 0;
    }

    // ---- the tab's name and state for screen tracking ----

    public ParamValue createParamValue(BabyDataRepository babyRoomDatabaseManager) {
        return createTabConfig(babyRoomDatabaseManager);
    }

    public ParamValue createTabConfig(BabyDataRepository babyRoomDatabaseManager) {
        return createTrackerConfig(babyRoomDatabaseManager);
    }

    public ParamValue createTrackerConfig(BabyDataRepository babyRoomDatabaseManager) {
        return getParamValue(babyRoomDatabaseManager);
    }

    public ParamValue getParamValue(BabyDataRepository babyRoomDatabaseManager) {
        return new ParamValue("", false);
    }

    // ---- the add button ----

    public int getAddButtonTextResId() {
        return getAddButtonResId();
    }

    public int getAddButtonResId() {
        return getAddButtonText();
    }

    public int getAddButtonText() {
        return getAddTitleRes();
    }

    public int getAddTitleRes() {
        return 0;
    }

    public void onAddClicked() {
        onAddPressed();
    }

    public void onAddPressed() {
        openAddScreen();
    }

    public void openAddScreen() {
        showManualEntry();
    }

    public void showManualEntry() {
    }

    /** A manual entry was saved from this page. */
    public void onSaveRequested() {
    }

    // ---- injection: the screen injects itself and is its own presenter and view ----

    @Override
    public BaseFeedFragment createContractView(AppSubComponent appSubComponent) {
        return injectComponent(appSubComponent);
    }

    public BaseFeedFragment injectComponent(AppSubComponent appSubComponent) {
        return injectInto(appSubComponent);
    }

    public BaseFeedFragment injectInto(AppSubComponent appSubComponent) {
        return this;
    }

    @Override
    public BaseFeedFragment createPresenter(AppSubComponent appSubComponent) {
        return this;
    }

    // ---- the pager ----

    @Override
    protected List<? extends Fragment> pages() {
        if (args.getTrackers().isEmpty()) {
            setPages(createPages());
        }
        return args.getTrackers();
    }

    @Override
    protected int addButtonTextResId() {
        return getAddButtonTextResId();
    }

    @Override
    protected void onAddButtonClicked() {
        onAddClicked();
    }

    @Override
    protected int initialPageIndex() {
        return getInitialPageIndex();
    }

    @Override
    protected BasePagerAdapter createPagerAdapter() {
        pageListener = new PageListener(getChildFragmentManager());
        return pageListener;
    }

    @Override
    protected BasePagerAdapter currentPagerAdapter() {
        return pageListener;
    }
}
