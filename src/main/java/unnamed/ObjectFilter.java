/*
 * Predicate whose single accept method answers true or false for one object.
 */
package unnamed;

public interface ObjectFilter extends kotlin.jvm.internal.FunctionBase {
   boolean accept(Object value);
}
