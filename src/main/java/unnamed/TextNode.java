/*
 * A block node that holds mutable text and calls the text-node overload of visit.
 */
package unnamed;

public class TextNode extends BlockNode {
    public String text;

    @Override
    public void accept(ItemVisitor visitor) {
        visitor.visit(this);
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
