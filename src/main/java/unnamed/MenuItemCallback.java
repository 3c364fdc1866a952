package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Callbacks for events on the items of a menu.
 */
public interface MenuItemCallback {
    /**
     * Both callbacks receive the menu that owns the item as well as the item itself.
     */
    void onMenuItemClicked(MenuBuilder menu, MenuItem menuItem);

    void onMenuItemHovered(MenuBuilder menu, MenuItem menuItem);
}
