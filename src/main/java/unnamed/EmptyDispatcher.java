/*
 * A final subclass of Event that declares no members of its own.
 */
package unnamed;

public final class EmptyDispatcher extends Event {
}
