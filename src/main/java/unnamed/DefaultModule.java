/*
 * BaseModule subclass that declares no members of its own.
 */
package unnamed;

public final class DefaultModule extends BaseModule {}
