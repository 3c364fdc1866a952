/*
 * Declares no members of its own; it only extends Listener.
 */
package unnamed;

public interface BaseListener extends Listener {
}
