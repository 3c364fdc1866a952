/*
 * Marker interface extending kotlin.Function; it adds no methods of its own.
 */
package unnamed;

public interface CardBindingContract extends kotlin.Function {

}
