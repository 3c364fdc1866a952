/*
 * Each static helper resolves something from a node coordinator through FocusLayoutUtils and calls
 * one method on the result.
 */
package unnamed;

public abstract class ComposeNodeUtils {
    public static final void invalidateLayer(androidx.compose.ui.node.b nodeCoordinator) {
        FocusLayoutUtils.requireNodeOfKind(nodeCoordinator, IdentityKt.identity(2)).o2();
    }

    public static final void resetLayer(androidx.compose.ui.node.b nodeCoordinator) {
        FocusLayoutUtils.requireLayoutNode(nodeCoordinator).C0();
    }
}
