/*
 * Supplies a FloatTripleConverter for an integer index.
 */
package unnamed;

public interface ItemProvider {
    FloatTripleConverter get(int index);
}
