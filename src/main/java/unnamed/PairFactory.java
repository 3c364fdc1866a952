package unnamed;

import kotlin.Pair;

/** Kotlin's TuplesKt.to under the name the decompiled callers use. */
public class PairFactory {
    protected PairFactory() {
    }

    public static <A, B> Pair<A, B> of(A first, B second) {
        return kotlin.TuplesKt.to(first, second);
    }
}
