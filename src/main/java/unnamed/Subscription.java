/*
 * Reports active and disposed state and can be disposed; isActive also has a callback form.
 */
package unnamed;

public interface Subscription {
    void isActive(StateCallback callback);

    boolean isActive();

    boolean isDisposed();

    void dispose();
}
