/*
 * A StringConvertible whose asString always returns null.
 */
package unnamed;

public class NullableText implements StringConvertible {

    @Override
    public String asString() {
        return null;
    }
}
