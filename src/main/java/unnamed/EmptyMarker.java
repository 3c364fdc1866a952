/*
 * Implements Marker without declaring any members of its own.
 */
package unnamed;

public final class EmptyMarker implements Marker {
}
