package unnamed;

import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class ArrayUtils3 {

    /** An empty immutable {@code String} array */
    public static final String[] EMPTY_STRINGS = new String[0];
    /**
     * Charset.forName throws if the name is unknown, but UTF-8 is always available on the JVM.
     */
    public static final Charset UTF8 = Charset.forName("UTF-8");


    /**
     * Returns an unmodifiable list holding a copy of an array's contents.
     * Throws {@code NullPointerException} if the array is null.
     */
    public static List asUnmodifiableList(Object[] array) {
        return Collections.unmodifiableList(Arrays.asList(array.clone()));
    }

    /**
     * Keeps array1's order and adds the equal element from array2. A duplicate in array1 appears
     * once per copy. A null element in array1 throws NullPointerException.
     */
    public static List intersect(Object[] array1, Object[] array2) {
        List results = new ArrayList();
        for (Object s1 : array1) {
            for (Object s2 : array2) {
                if (s1.equals(s2)) {
                    results.add(s2);
                    break;
                }
            }
        }
        return results;
    }

    /**
     * Returns an array whose component type is the given class. An element that is not of that
     * type raises ArrayStoreException.
     */
    public static Object[] intersectTyped(Class type, Object[] array1, Object[] array2) {
        List result = intersect(array1, array2);
        return result.toArray((Object[]) Array.newInstance(type, result.size()));
    }

}
