/*
 * Factory methods for an empty persistent map, an empty vector-backed persistent list and an empty
 * linked persistent set.
 */
package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.UtilsKt;

public abstract class DefaultCollections {

    public static final PersistentMapImpl emptyPersistentMap() {
        return to4.d.a();
    }

    public static final PersistentList emptyPersistentList() {
        return UtilsKt.persistentVectorOf();
    }

    public final static PersistentSet emptyPersistentSet() {
        return LinkedPersistentSet.Companion.empty();
    }
}
