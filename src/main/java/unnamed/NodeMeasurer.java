/*
 * Routes one raw pointer event to layout nodes. The ChangeProducer turns the event into pointer
 * changes. Each pointer that just went down, or every pointer when none is pressed, has the nodes
 * that LayoutNode.u0 collects at its position recorded as a path. The tracker then dispatches the
 * changes. The measuring flag blocks re-entry while an event is in progress, and reset does
 * nothing during one.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

public final class NodeMeasurer {
    public final LayoutNode layoutNode;
    public boolean measuring;
    public final PointerPathTracker measureHelper;
    public final ChangeProducer policy;
    public final HitResults pendingNodes = new HitResults();

    public NodeMeasurer(LayoutNode layoutNode) {
        this.layoutNode = layoutNode;
        this.measureHelper = new PointerPathTracker(layoutNode.o());
        this.policy = new ChangeProducer();
    }

    public final void reset() {
        if (this.measuring) {
            return;
        }
        this.policy.clear();
        this.measureHelper.clear();
    }

    public final int measure(RawPointerEvent event, ValueTransform valueTransform, boolean z) {
        if (this.measuring) {
            // A nested call returns the result packed from false, false and changes no state.
            return ProcessResult.of(false, false);
        }
        boolean consumed = true;
        try {
            this.measuring = true;
            PointerEventData b = this.policy.produce(event, valueTransform);
            int k = b.getChanges().size();
            int i = 0;
            boolean allReleased;
            while (true) {
                // allReleased is true only when no change is pressed now or before; an empty
                // change list also gives true.
                if (i >= k) {
                    allReleased = true;
                    break;
                }
                PointerChange change = (PointerChange) b.getChanges().valueAt(i);
                if (change.isPressed() || change.isPreviousPressed()) {
                    allReleased = false;
                    break;
                }
                i++;
            }
            int k2 = b.getChanges().size();
            for (int i2 = 0; i2 < k2; i2++) {
                PointerChange change2 = (PointerChange) b.getChanges().valueAt(i2);
                if (allReleased || DragGestureUtilsKt.changedToDown(change2)) {
                    boolean isTouch = PointerTypeHelper.isSameType(change2.getType(), PointerTypeHelper.Companion.getTouch());
                    LayoutNode.u0(this.layoutNode, change2.getPosition(), this.pendingNodes, isTouch, false, 8, null);
                    if (!this.pendingNodes.isEmpty()) {
                        this.measureHelper.addPath(change2.getId(), this.pendingNodes);
                        // Cleared so the next change starts with an empty list.
                        this.pendingNodes.clear();
                    }
                }
            }
            this.measureHelper.removeDetached();
            boolean b2 = this.measureHelper.dispatch(b, z);
            // consumed stays true only when movement is not suppressed and some change went up
            // with its consumed flag set. The first such change returns early.
            if (!b.isMovementSuppressed()) {
                int k3 = b.getChanges().size();
                for (int i3 = 0; i3 < k3; i3++) {
                    PointerChange change3 = (PointerChange) b.getChanges().valueAt(i3);
                    if (DragGestureUtilsKt.changedToUp(change3) && change3.isConsumed()) {
                        return ProcessResult.of(b2, consumed);
                    }
                }
            }
            consumed = false;
            return ProcessResult.of(b2, consumed);
        } finally {
            // Runs even if dispatch throws, so later events are not refused.
            this.measuring = false;
        }
    }
}
