package unnamed;

/**
 * Holds a single shared marker object.
 */
abstract public class Sentinel {
    /**
     * Compared by identity. No other object is equal to it.
     */
    public static final Object marker = new Object();

    public static final Object getMarker() {
        return marker;
    }


}
