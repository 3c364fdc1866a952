/*
 * Static helpers around Kotlin's ListBuilder and arrays: they create a builder, with or without a
 * starting capacity, and seal it with build, copy an array as Object[], wrap one element in a
 * singleton list, and null out one array slot.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.internal.Intrinsics;

public abstract class ListBuilders {
    public static List build(List list) {
        Intrinsics.checkNotNullParameter(list, "builder");
        // The list must be a ListBuilder, such as one from createListBuilder; anything else fails
        // the cast with ClassCastException.
        return ((ListBuilder) list).build();
    }

    public static List createListBuilder() {
        return new ListBuilder();
    }

    public static List createListBuilderWithCapacity(int i) {
        return new ListBuilder(i);
    }

    public static final <T> T[] copyOfArray(T[] array, boolean z) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        // When z is true and the array's class is exactly Object[], the same array comes back
        // uncopied; otherwise, for example with a String[], a new Object[] of the same length is
        // returned.
        if (z && Intrinsics.areEqual(array.getClass(), Object[].class)) {
            return array;
        }
        T[] copy = (T[]) Arrays.copyOf(array, array.length, Object[].class);
        Intrinsics.checkNotNullExpressionValue(copy, "copyOf(...)");
        return copy;
    }

    public static <T> List<T> singletonList(T element) {
        List<T> list = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(list, "singletonList(...)");
        return list;
    }

    public static <T> T[] clearAt(int i, T[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        // An index at or past the end is ignored, while a negative one throws
        // ArrayIndexOutOfBoundsException.
        if (i < array.length) {
            array[i] = null;
        }
        return array;
    }
}
