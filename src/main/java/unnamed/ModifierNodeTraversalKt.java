/*
 * Searches a chain of nodes that starts at a provider's created node, using bit masks to pick a
 * match or stop early.
 */
package unnamed;

public abstract class ModifierNodeTraversalKt {

    // Walks the child chain for the first node matching mask, giving up at a node matching stopMask.
    public static final androidx.compose.ui.b.c findNearestNodeByMask(ModifierNodeProvider nodeProvider, int mask, int stopMask) {
        androidx.compose.ui.b.c child = nodeProvider.createNode().v1();
        if (child == null) {
            return null;
        }
        // The first child's u1() bits must share a bit with mask; otherwise the walk is skipped
        // and null is returned.
        if ((child.u1() & mask) == 0) {
            return null;
        }

        while (child != null) {
            int kindSet = child.z1();
            // The stop test runs first: with mask 4 and stopMask 2, a node whose z1() is 6 ends
            // the search with null.
            if ((kindSet & stopMask) != 0) return null;
            if ((kindSet & mask) != 0) return child;
            child = child.v1();
        }
        return null;
    }

    public static final androidx.compose.ui.b.c findNearestNode(ModifierNodeProvider nodeProvider, int mask, int stopMask) {
        return findNearestNodeByMask(nodeProvider, mask, stopMask);
    }
}
