/*
 * Copy-on-write helpers for arrays of key and value pairs that can also hold MapNode entries. Each
 * returns a new array with a pair inserted or removed, or a pair exchanged for a node and back,
 * and none writes to the input array. The access$ methods only forward to these helpers.
 */
package unnamed;

import java.util.Arrays;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class ObjectArrayKt {
    public static final Object[] access$insertPair(Object[] objArr, int i, Object obj, Object obj2) {
        return insertPairInner(objArr, i, obj, obj2);
    }

    public static final Object[] access$removeAt(Object[] objArr, int i) {
        return removeOne(objArr, i);
    }

    public static final Object[] access$replaceWith(Object[] objArr, int i, int i2, MapNode node) {
        return replaceAt(objArr, i, i2, node);
    }

    public static final Object[] access$removePairAt(Object[] objArr, int i) {
        return removeTwo(objArr, i);
    }

    public static final Object[] access$insertPairAt(Object[] objArr, int i, int i2, Object obj, Object obj2) {
        return insertPairCopy(objArr, i, i2, obj, obj2);
    }

    /**
     * Extracts five bits starting at bit i2, giving a value from 0 to 31. For example, i = 96 and
     * i2 = 5 give (96 >> 5) & 31 = 3.
     */
    public static final int bitIndex(int i, int i2) {
        return (i >> i2) & 31;
    }

    public static final Object[] insertPairInner(Object[] objArr, int i, Object obj, Object obj2) {
        Object[] objArr2 = new Object[objArr.length + 2];
        ArraysKt.copyInto$default(objArr, objArr2, 0, 0, i, 6, null);
        ArraysKt.copyInto(objArr, objArr2, i + 2, i, objArr.length);
        objArr2[i] = obj;
        objArr2[i + 1] = obj2;
        return objArr2;
    }

    public static final Object[] removeTwo(Object[] objArr, int i) {
        Object[] objArr2 = new Object[objArr.length - 2];
        ArraysKt.copyInto$default(objArr, objArr2, 0, 0, i, 6, null);
        ArraysKt.copyInto(objArr, objArr2, i, i + 2, objArr.length);
        return objArr2;
    }

    public static final Object[] removeOne(Object[] objArr, int i) {
        Object[] objArr2 = new Object[objArr.length - 1];
        ArraysKt.copyInto$default(objArr, objArr2, 0, 0, i, 6, null);
        ArraysKt.copyInto(objArr, objArr2, i, i + 1, objArr.length);
        return objArr2;
    }

    /**
     * Removes the pair at i and places node just before the old element at i2, so i2 must be at
     * least i + 2. For example, [k0, v0, k1, v1, n0] with i = 0 and i2 = 4 gives [k1, v1, node,
     * n0].
     */
    public static final Object[] replaceAt(Object[] objArr, int i, int i2, MapNode node) {
        Object[] objArr2 = new Object[objArr.length - 1];
        ArraysKt.copyInto$default(objArr, objArr2, 0, 0, i, 6, null);
        ArraysKt.copyInto(objArr, objArr2, i, i + 2, i2);
        objArr2[i2 - 2] = node;
        ArraysKt.copyInto(objArr, objArr2, i2 - 1, i2, objArr.length);
        return objArr2;
    }

    /**
     * Reverse move: drops the element at i and inserts the pair at i2, which must not exceed i,
     * shifting elements within one array. For example, [k0, v0, n0, n1] with i = 2 and i2 = 0
     * gives [obj, obj2, k0, v0, n1].
     */
    public static final Object[] insertPairCopy(Object[] objArr, int i, int i2, Object obj, Object obj2) {
        Object[] copyOf = Arrays.copyOf(objArr, objArr.length + 1);
        Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
        ArraysKt.copyInto(copyOf, copyOf, i + 2, i + 1, objArr.length);
        ArraysKt.copyInto(copyOf, copyOf, i2 + 2, i2, i);
        copyOf[i2] = obj;
        copyOf[i2 + 1] = obj2;
        return copyOf;
    }
}
