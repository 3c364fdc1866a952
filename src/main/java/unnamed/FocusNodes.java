/*
 * Looks for a focused state under a focus target and sends focus state to event nodes above a
 * node. findFocusState first searches the target's own node and its delegates, then the children
 * depth first with explicit stacks. It returns the first Active, ActiveParent or Captured state of
 * a FocusTargetNode, or Inactive. refreshAncestorFocus walks upward along B1() and then through
 * the chain of each l0() layout node, calling onFocusEvent with findFocusState on each FocusTarget
 * it meets under a node with the event bit. invalidateFocus passes the target to the owner's focus
 * owner.
 */
package unnamed;

import androidx.compose.ui.focus.FocusStateImpl;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.node.LayoutNode;

public abstract class FocusNodes {
    // Returns the first active, active-parent or captured state found on the node or below it.
    public static final FocusStatus findFocusState(FocusTarget target) {
        // One mask drives both phases: only nodes whose z1() or u1() share this bit are searched.
        int mask = IdentityKt.identity(1024);
        androidx.compose.ui.b.c node = target.n();
        NodeStack stack = null;
        // The node itself and its delegates
        while (node != null) {
            if (node instanceof FocusTargetNode) {
                // Any other state falls through, and the walk goes on to pending nodes instead of
                // returning.
                FocusStateImpl state = ((FocusTargetNode) node).e2();
                switch (state) {
                    case Active:
                    case ActiveParent:
                    case Captured:
                        return state;
                    default:
                        break;
                }
            } else if ((node.z1() & mask) != 0 && node instanceof DelegatingNode) {
                androidx.compose.ui.b.c delegate = ((DelegatingNode) node).getDelegate();
                // With delegates A and B both matching, count 1 sets node to A, count 2 pushes A
                // then B and clears node, so the pop below visits B before A.
                int count = 0;
                for (; delegate != null; delegate = delegate.v1()) {
                    if ((delegate.z1() & mask) != 0) {
                        if (++count == 1) {
                            node = delegate;
                        } else {
                            if (stack == null) {
                                stack = new NodeStack(new androidx.compose.ui.b.c[16], 0);
                            }
                            if (node != null) {
                                stack.push(node);
                                node = null;
                            }
                            stack.push(delegate);
                        }
                    }
                }
                // With exactly one match, node already holds that delegate and is searched next
                // without touching the stack; with none, the pop supplies the next pending node.
                if (count == 1) {
                    continue;
                }
            }
            // The loop ends once this gives null.
            node = FocusLayoutUtils.pop(stack);
        }

        // The attachment check comes only after the target's own node was searched, so a state
        // found there is returned even when the node is unattached.
        if (!target.n().E1()) {
            throw new IllegalStateException("visitChildren called on an unattached node".toString());
        }
        // The children, depth first
        NodeStack branches = new NodeStack(new androidx.compose.ui.b.c[16], 0);
        // When v1() is null the stack is filled by pushChildren from the target's node; otherwise
        // v1() alone starts the search.
        androidx.compose.ui.b.c child = target.n().v1();
        if (child == null) {
            FocusLayoutUtils.pushChildren(branches, target.n());
        } else {
            branches.push(child);
        }
        while (branches.isNotEmpty()) {
            androidx.compose.ui.b.c branch = (androidx.compose.ui.b.c) branches.removeAt(branches.size() - 1);
            // A branch without the mask bit in u1() is not searched itself, but its children are
            // pushed so the search goes deeper.
            if ((branch.u1() & mask) == 0) {
                FocusLayoutUtils.pushChildren(branches, branch);
                continue;
            }
            // Only the first node along v1() with the mask bit in z1() is searched, with its
            // delegates as above, and the break then drops this branch without pushing its
            // children.
            for (; branch != null; branch = branch.v1()) {
                if ((branch.z1() & mask) != 0) {
                    NodeStack delegates = null;
                    while (branch != null) {
                        if (branch instanceof FocusTargetNode) {
                            FocusStateImpl state = ((FocusTargetNode) branch).e2();
                            switch (state) {
                                case Active:
                                case ActiveParent:
                                case Captured:
                                    return state;
                                default:
                                    break;
                            }
                        } else if ((branch.z1() & mask) != 0 && branch instanceof DelegatingNode) {
                            androidx.compose.ui.b.c delegate = ((DelegatingNode) branch).getDelegate();
                            int count = 0;
                            for (; delegate != null; delegate = delegate.v1()) {
                                if ((delegate.z1() & mask) != 0) {
                                    if (++count == 1) {
                                        branch = delegate;
                                    } else {
                                        if (delegates == null) {
                                            delegates = new NodeStack(new androidx.compose.ui.b.c[16], 0);
                                        }
                                        if (branch != null) {
                                            delegates.push(branch);
                                            branch = null;
                                        }
                                        delegates.push(delegate);
                                    }
                                }
                            }
                            if (count == 1) {
                                continue;
                            }
                        }
                        branch = FocusLayoutUtils.pop(delegates);
                    }
                    break;
                }
            }
        }
        // Reached when no FocusTargetNode in either phase held one of the three states, including
        // when none were found at all.
        return FocusStateImpl.Inactive;
    }

    public static final void invalidateFocus(FocusTarget target) {
        FocusLayoutUtils.getOwner(target).getFocusOwner().d(target);
    }

    // Sends the current focus state to the focus event nodes above this node, up to the next focus target.
    public static final void refreshAncestorFocus(FocusTargetNode node) {
        // eventMask picks the nodes whose delegates are visited and targetMask marks where the
        // walk ends; both are combined to test each node.
        int eventMask = IdentityKt.identity(4096);
        int targetMask = IdentityKt.identity(1024);
        androidx.compose.ui.b.c start = node.n();
        int mask = eventMask | targetMask;
        // Unlike findFocusState, the check here comes before any node is visited.
        if (!node.n().E1()) {
            throw new IllegalStateException("visitAncestors called on an unattached node".toString());
        }
        androidx.compose.ui.b.c current = node.n();
        LayoutNode layoutNode = FocusLayoutUtils.getLayoutNode(node);
        while (layoutNode != null) {
            // If i0().k().u1() of this layout node has neither bit, its nodes are skipped and the
            // walk moves straight to l0().
            if ((layoutNode.i0().k().u1() & mask) != 0) {
                for (; current != null; current = current.B1()) {
                    if ((current.z1() & mask) != 0) {
                        // The start node is exempt, so a start that carries the target bit still
                        // has its event bit handled; the first other node with the target bit ends
                        // the whole walk.
                        if (current != start && (current.z1() & targetMask) != 0) {
                            return;
                        }
                        if ((current.z1() & eventMask) != 0) {
                            androidx.compose.ui.b.c candidate = current;
                            NodeStack stack = null;
                            while (candidate != null) {
                                // Each FocusTarget found among the event node and its delegates
                                // gets the state findFocusState computes for it, which searches
                                // that target and below it.
                                if (candidate instanceof FocusTarget) {
                                    FocusTarget target = (FocusTarget) candidate;
                                    target.onFocusEvent(findFocusState(target));
                                } else if ((candidate.z1() & eventMask) != 0 && candidate instanceof DelegatingNode) {
                                    androidx.compose.ui.b.c delegate = ((DelegatingNode) candidate).getDelegate();
                                    int count = 0;
                                    for (; delegate != null; delegate = delegate.v1()) {
                                        if ((delegate.z1() & eventMask) != 0) {
                                            if (++count == 1) {
                                                candidate = delegate;
                                            } else {
                                                if (stack == null) {
                                                    stack = new NodeStack(new androidx.compose.ui.b.c[16], 0);
                                                }
                                                if (candidate != null) {
                                                    stack.push(candidate);
                                                    candidate = null;
                                                }
                                                stack.push(delegate);
                                            }
                                        }
                                    }
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                candidate = FocusLayoutUtils.pop(stack);
                            }
                        }
                    }
                }
            }
            // When l0() or its i0() is null, current becomes null; the loop then ends, or with a
            // layout node left it skips that node and moves on to its l0().
            layoutNode = layoutNode.l0();
            if (layoutNode != null) {
                androidx.compose.ui.node.j chain = layoutNode.i0();
                if (chain != null) {
                    current = chain.p();
                    continue;
                }
            }
            current = null;
        }
    }
}
