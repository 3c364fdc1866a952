/*
 * Declares one method that renders the implementing object as a String.
 */
package unnamed;

public interface StringConvertible {
   String asString();
}
