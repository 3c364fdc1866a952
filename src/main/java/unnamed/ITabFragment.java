package unnamed;

/**
 * A page of a tabbed screen (BaseTabsFragment). The container adds it to its pager (the tab's
 * label comes from getTitleResId, else getTitle), attaches it when its tab is selected and tells
 * it when it is shown, hidden or refreshed. Every member has a default; the pages override the
 * ones they need, under the names they use, which the container's calls hand on to.
 */
public interface ITabFragment extends BackHandlingFragment {

    /** The tab's label when it has no string resource. */
    default String getTitle() {
        return getTabTitle();
    }

    default String getTabTitle() {
        return DefaultImpls.getTabTitle(this);
    }

    default String getTrackerName() {
        return Defaults.getTrackerName(this);
    }

    /** The container that shows this page; the page may use it for tracking and navigation. */
    default void attachParent(FragmentArguments parent) {
        if (parent instanceof BaseTabsFragment) {
            onSubscreenAttached((BaseTabsFragment) parent);
        }
    }

    default void onSubscreenAttached(BaseTabsFragment tabsFragment) {
        trackSubscreen(tabsFragment);
    }

    default void trackSubscreen(BaseTabsFragment tabsFragment) {
        attachTabContainer(tabsFragment);
    }

    default void attachTabContainer(BaseTabsFragment tabsFragment) {
    }

    default void onTabShown() {
        DefaultImpls.onTabShown(this);
    }

    default void onTabHidden() {
        DefaultImpls.onTabHidden(this);
    }

    default void onTabSelected() {
        Defaults.onTabSelected(this);
    }

    default void onTabUnselected() {
        Defaults.onTabUnselected(this);
    }

    default void onTabReselected() {
        Defaults.onTabReselected(this);
    }

    default void onTabClicked() {
        Defaults.onTabClicked(this);
    }

    default void onTabResumed() {
        DefaultImpls.onTabResumed(this);
    }

    default void onTabPaused() {
        DefaultImpls.onTabPaused(this);
    }

    default void onTabDestroyed() {
        DefaultImpls.onTabDestroyed(this);
    }

    /** The container moved to this page again (sounds). */
    default void onTabSwitched() {
    }

    /** A child page of this page was selected. */
    default void onChildTabSelected() {
    }

    /** The page's data changed (a timer stopped, an entry was saved): it reloads. */
    default void refreshTab() {
        refreshChildren();
    }

    default void refreshChildren() {
    }

    /** The screen was opened with a tracker already running on this page. */
    default void onTrackerStarted() {
    }

    abstract class DefaultImpls {
        public static String getTabTitle(ITabFragment page) {
            return "";
        }

        public static void onTabShown(ITabFragment page) {
        }

        public static void onTabHidden(ITabFragment page) {
        }

        public static void onTabResumed(ITabFragment page) {
        }

        public static void onTabPaused(ITabFragment page) {
        }

        public static void onTabDestroyed(ITabFragment page) {
        }
    }

    abstract class Defaults {
        public static String getTrackerName(ITabFragment page) {
            return "";
        }

        public static void onTabClicked(ITabFragment page) {
        }

        public static void onTabHidden(ITabFragment page) {
        }

        public static void onTabReselected(ITabFragment page) {
        }

        public static void onTabSelected(ITabFragment page) {
        }

        public static void onTabUnselected(ITabFragment page) {
        }
    }
}
