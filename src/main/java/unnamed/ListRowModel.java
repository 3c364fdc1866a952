/*
 * Supplies what a list row needs for display and for its click action.
 */
package unnamed;

public interface ListRowModel {
    SearchFieldHost getAction();

    int getIconRes();

    int getIndex();

    int getLayoutType();

    CharSequence getTitle();

    int getViewType();

    boolean isVisible();
}
