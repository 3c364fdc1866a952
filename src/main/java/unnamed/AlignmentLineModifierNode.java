/*
 * Stores an alignment line and horizontal and vertical float offsets. On each measurement it hands
 * them, with the measure scope, measurable and constraints, to AlignmentLineKt.a and returns that
 * result unchanged. The setters overwrite the fields in place, so a later measurement picks up the
 * new values without building a new node.
 */
package unnamed;

import androidx.compose.foundation.layout.AlignmentLineKt;
import androidx.compose.ui.layout.e;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AlignmentLineModifierNode extends androidx.compose.ui.b.c implements androidx.compose.ui.node.b {

    public ScopedHolder alignmentLine;
    public float horizontalOffset;
    public float verticalOffset;

    public AlignmentLineModifierNode(ScopedHolder alignmentLine, float horizontalOffset, float verticalOffset) {
        this.alignmentLine = alignmentLine;
        this.horizontalOffset = horizontalOffset;
        this.verticalOffset = verticalOffset;
    }

    /**
     * Ignores the marker and delegates to the three-argument constructor.
     */
    public AlignmentLineModifierNode(ScopedHolder alignmentLine, float horizontalOffset, float verticalOffset, DefaultConstructorMarker marker) {
        this(alignmentLine, horizontalOffset, verticalOffset);
    }

    public final void setAlignmentLine(ScopedHolder scopedHolder) {
        this.alignmentLine = scopedHolder;
    }

    public final void setHorizontalOffset(float horizontalOffset) {
        this.horizontalOffset = horizontalOffset;
    }

    public final void setVerticalOffset(float verticalOffset) {
        this.verticalOffset = verticalOffset;
    }

    /**
     * Reads the fields at call time, so a setter call between two measurements changes the next
     * result.
     */
    @Override
    public LayoutMeasureResult d(e scope, MeasurableOwner measurableOwner, long constraints) {
        return AlignmentLineKt.a(scope, this.alignmentLine, this.horizontalOffset, this.verticalOffset, measurableOwner, constraints);
    }
}
