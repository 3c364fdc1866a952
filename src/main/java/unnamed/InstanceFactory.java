/*
 * Creates a value of type T for a given identifier object.
 */
package unnamed;

public interface InstanceFactory<T> {

  T newInstance(Object identifier);
}
