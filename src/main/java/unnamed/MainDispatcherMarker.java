/*
 * Declares no members of its own and only extends ChartBase.
 */
package unnamed;

public interface MainDispatcherMarker extends ChartBase {
}
