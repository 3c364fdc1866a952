/*
 * Marker interface adding no members beyond those of ChartBase.
 */
package unnamed;

public interface ScreenLifecycle extends ChartBase {
}
