/*
 * Declares a single no-argument method, invalidate, for implementers to define.
 */
package unnamed;

public interface Invalidatable {
    void invalidate();
}
