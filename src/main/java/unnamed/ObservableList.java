/*
 * Wraps a NodeStack and runs the onChange callback after each change made through clear, removeAt
 * and set. Reads and getDelegate bypass the callback, so changes made directly on the delegate are
 * not reported.
 */
package unnamed;

import java.util.List;

public final class ObservableList {
    public static final int DEFAULT_SIZE = NodeStack.DEFAULT_CAPACITY;

    public final Object get(int pos) {
        // Reads the backing array directly rather than through a list accessor.
        return list.getArray()[pos];
    }

    public final int size() {
        return list.size();
    }

    public final void clear() {
        list.clear();
        onChange.invoke();
    }

    public final Object removeAt(int index) {
        var elem = list.removeAt(index);
        onChange.invoke();
        return (elem);
    }

    public final void set(int pos, Object element) {
        list.set(pos, element);
        onChange.invoke();
    }

    public final List toList() {
        return list.getList();
    }

    public final NodeStack getDelegate() {
        return list;
    }

    public final NodeStack list;
    public final ProviderFunction onChange;

    public ObservableList(NodeStack list, ProviderFunction onChange) {
        this.list = list;
        this.onChange = onChange;
    }
}
