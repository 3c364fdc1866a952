/*
 * Static helpers forwarding to IntStore get, contains and set; setValue always passes 0 as set's
 * middle argument.
 */
package unnamed;

public abstract class IntStoreHelpers {

    public static int getValue(IntStore intStore, int index) {
        return intStore.get(index);
    }

    public static boolean containsKey(IntStore intStore, int index) {
        return intStore.contains(index);
    }

    public static void setValue(IntStore intStore, int index, int value) {
        intStore.set(index, 0, value);
    }
}
