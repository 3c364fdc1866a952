/*
 * Adds a state holder, an index mapper and a raw item list to ItemsProvider.
 */
package unnamed;

import java.util.List;

public interface StateItemsProvider extends ItemsProvider {

    public StateHolder getStateHolder();

    public IndexMapper getScopeProvider();

    public List getItems();

}
