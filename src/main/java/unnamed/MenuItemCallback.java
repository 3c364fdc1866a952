package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.e;

/**
 * Callbacks for events on the items of a menu.
 */
public interface MenuItemCallback {
    /**
     * Both callbacks receive the menu that owns the item as well as the item itself.
     */
    void onMenuItemClicked(e menu, MenuItem menuItem);

    void onMenuItemHovered(e menu, MenuItem menuItem);
}
