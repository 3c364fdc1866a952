/*
 * Compares the runtime classes of two objects by reference; a null argument throws
 * NullPointerException from getClass.
 */
package unnamed;

public abstract class ClassUtils {
    public static final boolean isSameClass(Object first, Object second) {
        Class firstClass = first.getClass();
        Class secondClass = second.getClass();
        return firstClass == secondClass;
    }
}
