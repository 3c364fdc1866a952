/*
 * Joins the Source and Subscription contracts into one type, adding no members of its own.
 */
package unnamed;

public interface CombinedSource extends Source, Subscription {
}
