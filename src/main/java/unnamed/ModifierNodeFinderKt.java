package unnamed;

public abstract class ModifierNodeFinderKt {
    // Walks the child chain for the first node of kind 4, giving up at a node of kind 2.
    public static final androidx.compose.ui.b.c findNearestHeadNode(ModifierNodeProvider nodeProvider) {
        int mask = KindSet.of(4);
        int stopMask = KindSet.of(2);
        androidx.compose.ui.b.c child = nodeProvider.createNode().v1();
        if (child == null) {
            return null;
        }
        // If the first child's u1 value lacks the kind 4 bit, nothing is walked.
        if ((child.u1() & mask) == 0) {
            return null;
        }

        while (child != null) {
            // The stop check comes before the match, so a node carrying both kinds returns null.
            if ((child.z1() & stopMask) != 0) return null;
            if ((child.z1() & mask) != 0) return child;
            child = child.v1();
        }
        return null;
    }

    public static final androidx.compose.ui.b.c findNearestHead(ModifierNodeProvider nodeProvider) {
        return findNearestHeadNode(nodeProvider);
    }
}
