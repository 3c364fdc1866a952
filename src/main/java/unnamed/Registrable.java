/*
 * Marker interface declaring nothing beyond what ChartBase declares.
 */
package unnamed;

public interface Registrable extends ChartBase {
}
