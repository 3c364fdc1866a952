/*
 * An Event subclass that adds no members of its own.
 */
package unnamed;

public final class EmptyCompletable extends Event {}
