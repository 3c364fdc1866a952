/*
 * A tree node whose visitor dispatch calls the code-node overload of visit.
 */
package unnamed;

public class CodeNode extends VisitableBase {
    @Override
    public void accept(ItemVisitor visitor) {
        visitor.visit(this);
    }
}
