/*
 * Double-dispatch node: accept hands this node to the visitor's visit method.
 */
package unnamed;

public class VisitableElement extends BlockNode {
    @Override // unnamed.BlockNode
    public void accept(ItemVisitor visitor) {
        visitor.visit(this);
    }
}
