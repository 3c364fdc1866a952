/*
 * Kotlin-style set builders: a shared empty set, hash and insertion-ordered sets sized from the
 * element count, a general setOf, and a step that replaces read-only sets of size zero or one with
 * compact forms.
 */
package unnamed;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class SetsKt extends JvmSets {
    public static Set emptySet() {
        return EmptySet.INSTANCE;
    }

    public static HashSet hashSetOf(Object... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // mapCapacity sizes the table for the element count so that adding them does not trigger a
        // rehash; duplicate elements collapse into one.
        return (HashSet) ArrayConversions.toCollection(elements, new HashSet(MapsKt.mapCapacity(elements.length)));
    }

    public static Set linkedSetOf(Object... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // LinkedHashSet keeps the elements in the order they were first inserted.
        return (Set) ArrayConversions.toCollection(elements, new LinkedHashSet(MapsKt.mapCapacity(elements.length)));
    }

    public static final Set optimizeReadOnlySet(Set set) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        int size = set.size();
        // Size 0 gives the shared empty set, size 1 a single-element set built from the only
        // element, and any larger set is returned unchanged.
        if (size != 0) {
            if (size != 1) {
                return set;
            }
            return ReadOnlySets.setOf(set.iterator().next());
        }
        return ReadOnlySets.emptySet();
    }

    public static Set setOf(Object... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return ArraysKt.toSet(elements);
    }
}
