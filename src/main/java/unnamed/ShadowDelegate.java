/*
 * Interface extending BaseSource that declares no members of its own.
 */
package unnamed;

public interface ShadowDelegate extends BaseSource {
}
