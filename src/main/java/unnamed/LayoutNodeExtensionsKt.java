/*
 * Provides a shared density constant and a lookup that returns a LayoutNode's owner. The lookup
 * fails with IllegalStateException when the node has no owner.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.Owner;

public abstract class LayoutNodeExtensionsKt {
    public static final ScreenDensity DEFAULT_SHADOW_ELEVATION = ScreenDensities.createDensity$default(1.0f, 0.0f, 2, null);

    public static final Owner requireOwner(LayoutNode layoutNode) {
        // A null owner means the node is not attached to an owner, which this method treats as an
        // error.
        Owner owner = layoutNode.k0();
        if (owner != null) {
            return owner;
        }
        throw new IllegalStateException("LayoutNode should be attached to an owner".toString());
    }

    public static final ScreenDensity getDefaultDensity() {
        return DEFAULT_SHADOW_ELEVATION;
    }
}
