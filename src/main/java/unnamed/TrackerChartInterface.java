/*
 * Marker interface adding no members to ChartBase.
 */
package unnamed;

public interface TrackerChartInterface extends ChartBase {
}
