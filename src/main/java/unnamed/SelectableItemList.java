/*
 * Selectable list that also keeps an items list.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class SelectableItemList extends BaseSelectableList {
    public final List items;

    public SelectableItemList(Object value, String name, ItemKind itemKind, SourceLocation sourceLocation, Object data, List items, Collection firstCollection, Collection secondCollection, boolean flag) {
        // Arguments reach super in a different order than they arrive, with itemKind after data,
        // plus a trailing null.
        super(value, name, sourceLocation, data, itemKind, firstCollection, secondCollection, flag, null);
        this.items = items;
    }
}
