package unnamed;

import java.util.Map;
import kotlin.Pair;

/** Kotlin's MapsKt.mapOf under the name the decompiled callers use. */
public class MapFactory {
    protected MapFactory() {
    }

    @SafeVarargs
    public static <K, V> Map<K, V> of(Pair<? extends K, ? extends V>... pairs) {
        return kotlin.collections.MapsKt.mapOf(pairs);
    }
}
