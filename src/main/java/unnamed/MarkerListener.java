/*
 * Declares no members; it only gives ChartBase a separate type name.
 */
package unnamed;

public interface MarkerListener extends ChartBase {
}
