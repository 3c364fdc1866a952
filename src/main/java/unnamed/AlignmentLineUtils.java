/*
 * Finds where an alignment line falls for a layout node. A position already stored in the map from
 * P0().i() is returned as is. Otherwise the position is read from the node's M0 result and shifted
 * by one axis of that result's W0 offset. Integer.MIN_VALUE means "no position" on every path, and
 * queryAlignmentLine only delegates here.
 */
package unnamed;

public abstract class AlignmentLineUtils {
    public static final int calculateAlignmentLine(androidx.compose.ui.node.g node, ScopedHolder alignmentLine) {
        int i;
        androidx.compose.ui.node.g child = node.M0();
        if (child != null) {
            // A stored key takes priority even when it maps to null; that case yields
            // Integer.MIN_VALUE, and the child is not asked.
            boolean containsKey = node.P0().i().containsKey(alignmentLine);
            if (containsKey) {
                Integer num = (Integer) node.P0().i().get(alignmentLine);
                if (num != null) {
                    i = num.intValue();
                } else {
                    i = Integer.MIN_VALUE;
                }
                return i;
            }
            int position = child.X(alignmentLine);
            if (position == Integer.MIN_VALUE) {
                return Integer.MIN_VALUE;
            }
            // The q1 and p1 flags are set to true only for the n1 call, then set back to false
            // after it returns.
            child.q1(true);
            node.p1(true);
            node.n1();
            child.q1(false);
            node.p1(false);
            // Horizontal lines add the offset's y and all other lines add its x. For example,
            // position 10 with y offset 5 returns 15.
            if (alignmentLine instanceof HorizontalLine) {
                return position + PackedIntOffset.getY(child.W0());
            }
            return position + PackedIntOffset.getX(child.W0());
        }
        throw new IllegalStateException(("Child of " + node + " cannot be null when calculating alignment line").toString());
    }

    public static final int queryAlignmentLine(androidx.compose.ui.node.g node, ScopedHolder scopedHolder) {
        return calculateAlignmentLine(node, scopedHolder);
    }
}
