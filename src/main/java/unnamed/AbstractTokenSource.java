/*
 * Abstract base that implements tn0 and adds no members of its own.
 */
package unnamed;

public abstract class AbstractTokenSource implements tn0 {}
