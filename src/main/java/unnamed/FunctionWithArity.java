/*
 * Kotlin function type that also reports its arity, the number of parameters it takes.
 */
package unnamed;

public interface FunctionWithArity extends kotlin.Function {

    int getArity();
}
