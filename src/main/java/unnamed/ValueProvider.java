/*
 * Supplies one untyped value through get, which callers must cast.
 */
package unnamed;

public interface ValueProvider {

    Object get();
}
