/*
 * Typed view over BaseList for Node elements; visitAll hands the visitor to each node in index
 * order, reading the size once before the loop.
 */
package unnamed;

public final class NodeList extends BaseList {

    public NodeList(int wrappedArraySize) {
        super(wrappedArraySize);
    }

    public void visitAll(Node.NodeVisitor visitor) {
        int size = size();
        for(int i = 0; i < size; i++) {
            getItem(i).accept(visitor);
        }
    }

    public Node getItem(int index) {
        return (Node) getElement(index);
    }

    public Node getLast() {
        // Relies on the list holding at least one node.
        return getItem(size()-1);
    }

    public void insertItem(int position, Node item) {
        setElement(position, item);
    }
}
