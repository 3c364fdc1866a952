/*
 * A visitable element that holds a text string and hands itself to the visitor's visit method.
 */
package unnamed;

public class TextElement extends VisitableBase {

    public String text;

    public void setText(String value) {
        this.text = value;
    }

    @Override
    public void accept(ItemVisitor visitor) {
        visitor.visit(this);
    }
}
