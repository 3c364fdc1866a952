/*
 * Marker interface that adds no members to ChartBase.
 */
package unnamed;

public interface ScopedCloseable extends ChartBase {
}
