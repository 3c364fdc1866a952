/*
 * A tree node that accepts only block nodes as children and returns its parent typed as a block
 * node.
 */
package unnamed;

public abstract class BlockNode extends VisitableBase {
    @Override
    public void appendChild(VisitableBase child) {
        // This check runs before the base class records the child, so an inline child is never
        // attached.
        if (!(child instanceof BlockNode)) {
            throw new IllegalArgumentException("Parent of block must also be block (can not be inline)");
        }
        super.appendChild(child);
    }

    @Override
    public BlockNode getParent() {
        // The cast throws ClassCastException if the base class holds a parent that is not a
        // BlockNode.
        return (BlockNode) super.getParent();
    }
}
