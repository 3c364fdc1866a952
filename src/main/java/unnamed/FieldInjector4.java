/*
 * Static helpers, each of which stores one dependency into a field of a SelectableFragment.
 */
package unnamed;

public abstract class FieldInjector4 {
    /**
     * Stores the analytics object in eventTracker. The method name does not match the field, so go
     * by the parameter type.
     */
    public static void assignRenderer(SelectableFragment selectableFragment, BabyPlusAnalytics babyPlusAnalytics) {
        selectableFragment.eventTracker = babyPlusAnalytics;
    }

    /**
     * Stores the DatabaseManager in injectedHelper.
     */
    public static void assignOwner(SelectableFragment selectableFragment, DatabaseManager databaseManager) {
        selectableFragment.injectedHelper = databaseManager;
    }

    /**
     * Stores the adapter in multipleItemSelectAdapter.
     */
    public static void assignSession(SelectableFragment selectableFragment, MultipleItemSelectAdapter multipleItemSelectAdapter) {
        selectableFragment.multipleItemSelectAdapter = multipleItemSelectAdapter;
    }

    /**
     * Stores the RxEventing instance in rxEventing.
     */
    public static void assignPresenter(SelectableFragment selectableFragment, RxEventing rxEventing) {
        selectableFragment.rxEventing = rxEventing;
    }
}
