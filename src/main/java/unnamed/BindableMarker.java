/*
 * Declares a marker type that extends ChartBase and adds no members.
 */
package unnamed;

public interface BindableMarker extends ChartBase {}
