/*
 * Orders focus targets by their position in the layout tree. For two targets that both pass f.g,
 * it builds each one's path down from the root with getAncestors, walks both paths in step, and
 * compares the first differing pair of ancestors by m0(). A target that passes f.g sorts before
 * one that does not, and two that both fail compare equal. The shared INSTANCE can serve as a
 * Comparator, and compare casts both arguments to FocusTargetNode.
 */
package unnamed;

import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.focus.f;
import androidx.compose.ui.node.LayoutNode;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

public final class FocusOrderComparator implements Comparator {

    public static final FocusOrderComparator INSTANCE = new FocusOrderComparator();

    public int compareFocusTargets(FocusTargetNode focusTargetA, FocusTargetNode focusTargetB) {
        if (focusTargetA == null) {
            throw new IllegalArgumentException("compare requires non-null focus targets".toString());
        }
        if (focusTargetB == null) {
            throw new IllegalArgumentException("compare requires non-null focus targets".toString());
        }
        if (f.g(focusTargetA) && f.g(focusTargetB)) {
            LayoutNode firstLayoutNode = LayoutNodeLookup.findLayoutNode(focusTargetA);
            LayoutNode secondLayoutNode = LayoutNodeLookup.findLayoutNode(focusTargetB);
            if (Intrinsics.areEqual(firstLayoutNode, secondLayoutNode)) {
                // Targets whose lookup gives equal layout nodes compare equal without any paths
                // being built.
                return 0;
            }
            NodeStack firstAncestryList = getAncestors(firstLayoutNode);
            NodeStack secondAncestryList = getAncestors(secondLayoutNode);
            // minSize is the last index both paths have. For example, paths of lengths 4 and 6
            // give 3, so the loop compares indices 0 through 3.
            int minSize = Math.min(firstAncestryList.getSize() - 1, secondAncestryList.getSize() - 1);
            if (minSize >= 0) {
                int i = 0;
                // The first ancestor where the two paths differ decides the order
                while (true) {
                    if (!Intrinsics.areEqual(firstAncestryList.getContent()[i], secondAncestryList.getContent()[i])) {
                        // Diverging ancestors are siblings under the same parent, so the result
                        // comes from comparing their m0() values with Intrinsics.compare.
                        return Intrinsics.compare(((LayoutNode) firstAncestryList.getContent()[i]).m0(), ((LayoutNode) secondAncestryList.getContent()[i]).m0());
                    }
                    if (i == minSize) {
                        break;
                    }
                    i++;
                }
            }
            // Reached when all compared ancestors match, which happens when one node lies on the
            // other's path, or when a path is empty.
            throw new IllegalStateException("Could not find a common ancestor between the two FocusModifiers.".toString());
        } else if (f.g(focusTargetA)) {
            return -1;
        } else {
            return f.g(focusTargetB) ? 1 : 0;
        }
    }

    // Path from the root down to the given node
    public final NodeStack getAncestors(LayoutNode layoutNode) {
        NodeStack ancestors = new NodeStack(new LayoutNode[16], 0);
        while (layoutNode != null) {
            // Inserting at index 0 places each parent before its child, so the root ends up at
            // index 0.
            ancestors.add(0, layoutNode);
            layoutNode = layoutNode.l0();
        }
        return ancestors;
    }

    @Override
    public int compare(Object o, Object o1) {
        return compareFocusTargets((FocusTargetNode) o, (FocusTargetNode) o1);
    }
}
