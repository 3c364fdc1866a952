package unnamed;

/**
 * A component whose dispose() has run reports true from isDisposed().
 */
public interface Disposable {
    /**
     * Accesses the current status and returns it.
     *
     * @return true if the component has been disposed, false otherwise
     */
    boolean isDisposed();
    /**
     * Indicates that the operation should be abandoned.
     */
    void dispose();
}
