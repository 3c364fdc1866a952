/*
 * Declares a final Event subtype that adds no members of its own.
 */
package unnamed;

public final class EmptyEventSubclass extends Event {
}
