package unnamed;

/** Kotlin's ArraysKt under the name the decompiled callers use; hands on to kotlin.collections.ArraysKt. */
public class ArrayCopier {
    protected ArrayCopier() {
    }

    public static <T> boolean contains(T[] array, T element) {
        return kotlin.collections.ArraysKt.contains(array, element);
    }

    public static int getLastIndex(float[] array) {
        return kotlin.collections.ArraysKt.getLastIndex(array);
    }
}
