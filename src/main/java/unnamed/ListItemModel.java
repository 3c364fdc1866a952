package unnamed;

import com.hp.babyplus.baby20.dao.IListItem;

/** What a list row shows: its title, its label or icon resource, and its kind of row. */
public interface ListItemModel {
    String getTitle();

    int getLabelRes();

    IListItem.Type getType();

    /** The key a selectable row is told apart by; the title unless the row has its own. */
    default String getTitleId() {
        return getTitle();
    }

    /** The row's place in its list. */
    default int getIndex() {
        return 0;
    }
}
