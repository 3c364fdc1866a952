package unnamed;

import java.util.List;

/** Kotlin collection functions under the names the decompiled callers use; hands on to kotlin.collections.CollectionsKt. */
public class CollectionUtils extends CollectionsKt {
    @SafeVarargs
    public static <T> List<T> listOfArray(T... elements) {
        return listOf(elements);
    }

    @SafeVarargs
    public static <T> List<T> listOfAll(T... elements) {
        return listOf(elements);
    }
}
