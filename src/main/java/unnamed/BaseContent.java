/*
 * Abstract subtype of CloseableStore that adds no members of its own.
 */
package unnamed;

public abstract class BaseContent extends CloseableStore {
}
