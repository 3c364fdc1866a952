/*
 * Contract for a modifier node provider that transforms a value with the help of a
 * DensityConverter.
 */
package unnamed;

public interface ResultMapper extends ModifierNodeProvider {
   Object transform(DensityConverter converter, Object value);
}
