/*
 * Holder that exposes a value and can be released, with a Factory that names the type it handles
 * and wraps an object in a holder.
 */
package unnamed;

public interface ValueHolder2 {

    public interface Factory {
        Class getType();

        ValueHolder2 create(Object obj);
    }

    Object getValue();

    void release();
}
