/*
 * Supplies a key set and an enabled flag, and builds a Filter.
 */
package unnamed;

import java.util.HashSet;

public interface FilterBuilder {
    HashSet getKeys() ;

    boolean isEnabled();

    Filter build();
}
