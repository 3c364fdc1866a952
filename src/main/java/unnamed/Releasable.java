/*
 * Single-method contract: implementers provide a no-argument release with no result.
 */
package unnamed;

public interface Releasable {
    void release();
}
