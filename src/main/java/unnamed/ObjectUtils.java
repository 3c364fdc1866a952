package unnamed;

public abstract class ObjectUtils {
    /**
     * Returns the argument itself, null included, with no copy.
     */
    public static Object identity(Object obj) {
        return obj;
    }
}
