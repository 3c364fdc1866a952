/*
 * Interface for a store keyed by String: test for a key, get its values as a raw List, remove a
 * key, and register an ItemListener.
 */
package unnamed;

import java.util.List;

public interface ItemRepository {
    boolean containsKey(String str);

    List getValues(String str);

    boolean removeKey(String str);

    void registerListener(ItemListener listener);
}
