/*
 * Describes an action by its string, a minimum version number and a name.
 */
package unnamed;

public interface VersionedAction {

    String getAction();

    int getMinVersion();

    String name();
}
