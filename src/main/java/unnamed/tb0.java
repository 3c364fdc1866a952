package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/** Minified name of CollectionsKt with its own letters: C0 = toCollection, y = sortWith. */
public class tb0 extends CollectionsKt {
    public static <T, C extends Collection<? super T>> C C0(Iterable<? extends T> iterable, C destination) {
        return kotlin.collections.CollectionsKt.toCollection(iterable, destination);
    }

    public static <T> void y(List<T> list, Comparator<? super T> comparator) {
        sortWith(list, comparator);
    }
}
