/*
 * Extends kotlinx.coroutines.m with attach, which takes a CancellableJob child.
 */
package unnamed;

public interface JobHandle extends kotlinx.coroutines.m {
    void attach(CancellableJob child);
}
