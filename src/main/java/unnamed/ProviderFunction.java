/*
 * A Function0 that redeclares invoke with an Object return.
 */
package unnamed;

public interface ProviderFunction extends kotlin.jvm.functions.Function0 {
	Object invoke();
}
