package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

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

    public static <T> boolean removeIf(List<T> list, Function1<? super T, Boolean> predicate) {
        return kotlin.collections.CollectionsKt.removeAll(list, predicate);
    }
}
