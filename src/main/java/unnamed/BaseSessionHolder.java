/*
 * Abstract subtype of ViewModel2 that declares no members of its own.
 */
package unnamed;

public abstract class BaseSessionHolder extends ViewModel2 {}
