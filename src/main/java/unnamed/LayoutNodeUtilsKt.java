/*
 * False when Z() is null; otherwise true if the parent is missing, the parent's Z() is null, or
 * T().v() holds.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

public abstract class LayoutNodeUtilsKt {
    public static final boolean isDetached(LayoutNode layoutNode) {
        if (layoutNode.Z() == null) return false;
        LayoutNode parent = layoutNode.l0();
        return (parent != null ? parent.Z() : null) == null || layoutNode.T().v();
    }
}
