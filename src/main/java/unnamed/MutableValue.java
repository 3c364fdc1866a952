/*
 * Extends reading and emitting with a setter and a two-argument matches test.
 */
package unnamed;

public interface MutableValue extends ValueEmitter, ReadableValue {
   @Override
   Object getValue();

   boolean matches(Object expected, Object updated);

   void setValue(Object value);
}
