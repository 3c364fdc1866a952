/*
 * Typed element that also reports an integer width, an integer height and a value type.
 */
package unnamed;

public interface SizedTypedItem extends TypedElement {


    int getWidth();

    int getHeight();

    ValueType getType();
}
