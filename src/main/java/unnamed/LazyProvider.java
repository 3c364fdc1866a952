/*
 * Single-method interface whose provide returns a kotlin.Function.
 */
package unnamed;

public interface LazyProvider {
	kotlin.Function provide();
}
