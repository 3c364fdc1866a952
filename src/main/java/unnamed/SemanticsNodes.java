/*
 * Helpers for Compose semantics over a LayoutNode. Two methods search the node chain from i0() for
 * the first node whose bits match the mask from identity(8), going depth-first into the matching
 * delegates of DelegatingNode instances with a small stack. One builds a SemanticsNode from the
 * match; the other returns a match only if it merges its descendants. The rest walk ancestors with
 * a predicate, read a Role property, and derive id keys by offsetting n().
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class SemanticsNodes {
    /**
     * Throws if no semantics node matches or if J() gives null; z is passed straight to the new
     * SemanticsNode.
     */
    public static final SemanticsNode createSemanticsNode(LayoutNode layoutNode, boolean z) {
        androidx.compose.ui.node.j nodes = layoutNode.i0();
        int semanticsMask = IdentityKt.identity(8);
        androidx.compose.ui.b.c modifierNode = null;
        // A chain whose combined bits miss the mask has no match, so the search is skipped and the
        // null check below fails.
        if ((androidx.compose.ui.node.j.c(nodes) & semanticsMask) != 0) {
            // Walk the node chain, descending into delegates, until the first semantics node is found.
            search:
            for (androidx.compose.ui.b.c chainNode = nodes.k(); chainNode != null; chainNode = chainNode.v1()) {
                // Only chain entries whose z1() bits include the mask are searched; the others are
                // passed over.
                if ((chainNode.z1() & semanticsMask) != 0) {
                    androidx.compose.ui.b.c current = chainNode;
                    NodeStack stack = null;
                    while (current != null) {
                        if (current instanceof SemanticsModifierNode) {
                            modifierNode = current;
                            break search;
                        }
                        // With exactly one matching delegate, the search moves into it directly.
                        // With more, the current node and every further matching delegate go on
                        // the stack, which is created lazily with room for 16. For three matching
                        // delegates A, B and C, A becomes current; then A and B are pushed and
                        // current is cleared; then C is pushed, leaving A, B, C.
                        if ((current.z1() & semanticsMask) != 0 && (current instanceof DelegatingNode)) {
                            int i = 0;
                            for (androidx.compose.ui.b.c delegate = ((DelegatingNode) current).getDelegate(); delegate != null; delegate = delegate.v1()) {
                                if ((delegate.z1() & semanticsMask) != 0) {
                                    i++;
                                    if (i == 1) {
                                        current = delegate;
                                    } else {
                                        if (stack == null) {
                                            stack = new NodeStack(new androidx.compose.ui.b.c[16], 0);
                                        }
                                        if (current != null) {
                                            stack.push(current);
                                            current = null;
                                        }
                                        stack.push(delegate);
                                    }
                                }
                            }
                            // One match means current already holds the delegate to search next,
                            // so popping is skipped.
                            if (i == 1) {
                                continue;
                            }
                        }
                        current = FocusLayoutUtils.pop(stack);
                    }
                }
                // Once u1() shares no bits with the mask, the chain walk ends early.
                if ((chainNode.u1() & semanticsMask) == 0) {
                    break;
                }
            }
        }
        Intrinsics.checkNotNull(modifierNode);
        androidx.compose.ui.b.c node = ((SemanticsModifierNode) modifierNode).getNode();
        SemanticsConfiguration config = layoutNode.J();
        Intrinsics.checkNotNull(config);
        return new SemanticsNode(node, z, layoutNode, config);
    }

    public static final int getMergedNodeIdKey(SemanticsNode semanticsNode) {
        return getMergedFakeId(semanticsNode);
    }

    public static final Role getTextPropertyValue(SemanticsNode semanticsNode) {
        return getTextProperty(semanticsNode);
    }

    public static final int getUnmergedNodeIdKey(SemanticsNode semanticsNode) {
        return getUnmergedFakeId(semanticsNode);
    }

    /**
     * Adds two billion to n(), so 5 becomes 2,000,000,005. For n() from 0 up to 147,483,647,
     * merged keys stay at or above two billion and unmerged keys stay between one and two billion.
     */
    public static final int getMergedFakeId(SemanticsNode semanticsNode) {
        return semanticsNode.n() + 2000000000;
    }

    /**
     * Starts from the parent, so the node itself is never tested. Returns the nearest ancestor the
     * predicate accepts, or null when none does.
     */
    public static final LayoutNode findParentLayoutNode(LayoutNode layoutNode, Function1 actionHandler) {
        LayoutNode parent = layoutNode.l0();
        while (true) {
            if (parent == null) {
                parent = null;
                break;
            }
            if (((Boolean) actionHandler.invoke(parent)).booleanValue()) {
                break;
            }
            parent = parent.l0();
        }
        return parent;
    }

    public static final SemanticsModifierNode findActiveModifierNode(LayoutNode layoutNode) {
        androidx.compose.ui.node.j nodes = layoutNode.i0();
        int semanticsMask = IdentityKt.identity(8);
        androidx.compose.ui.b.c modifierNode = null;
        if ((androidx.compose.ui.node.j.c(nodes) & semanticsMask) != 0) {
            // Same walk as above, but only a semantics node that merges its descendants counts.
            search:
            for (androidx.compose.ui.b.c chainNode = nodes.k(); chainNode != null; chainNode = chainNode.v1()) {
                if ((chainNode.z1() & semanticsMask) != 0) {
                    androidx.compose.ui.b.c current = chainNode;
                    NodeStack stack = null;
                    while (current != null) {
                        // A semantics node that does not merge its descendants is neither returned
                        // nor searched into; the walk pops the next stacked node instead.
                        if (current instanceof SemanticsModifierNode) {
                            if (((SemanticsModifierNode) current).isMergingSemanticsOfDescendants()) {
                                modifierNode = current;
                                break search;
                            }
                        } else if ((current.z1() & semanticsMask) != 0 && (current instanceof DelegatingNode)) {
                            int i = 0;
                            for (androidx.compose.ui.b.c delegate = ((DelegatingNode) current).getDelegate(); delegate != null; delegate = delegate.v1()) {
                                if ((delegate.z1() & semanticsMask) != 0) {
                                    i++;
                                    if (i == 1) {
                                        current = delegate;
                                    } else {
                                        if (stack == null) {
                                            stack = new NodeStack(new androidx.compose.ui.b.c[16], 0);
                                        }
                                        if (current != null) {
                                            stack.push(current);
                                            current = null;
                                        }
                                        stack.push(delegate);
                                    }
                                }
                            }
                            if (i == 1) {
                                continue;
                            }
                        }
                        current = FocusLayoutUtils.pop(stack);
                    }
                }
                if ((chainNode.u1() & semanticsMask) == 0) {
                    break;
                }
            }
        }
        // Null when no merging node matches, whereas createSemanticsNode throws in that case.
        return (SemanticsModifierNode) modifierNode;
    }

    public static final Role getTextProperty(SemanticsNode semanticsNode) {
        return (Role) SemanticsConfigurationKt.a(semanticsNode.v(), SemanticsProperties.a.t());
    }

    public static final int getUnmergedFakeId(SemanticsNode semanticsNode) {
        return semanticsNode.n() + 1000000000;
    }
}
