/*
 * Compose layout modifier node whose measure step is delegated to a replaceable block. measure
 * passes the scope, the measurable and the boxed constraints to measureBlock and casts whatever it
 * returns to MeasureResult. setMeasureBlock swaps the block in place, so later measurements use
 * the new one.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.node.LayoutModifierNode;

public final class LayoutModifierImpl extends Modifier.Node implements LayoutModifierNode {
    public AnalyticsSender measureBlock;

    public LayoutModifierImpl(AnalyticsSender measureBlock) {
        this.measureBlock = measureBlock;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LayoutModifierImpl(measureBlock=");
        sb.append(this.measureBlock);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final MeasureResult measure(MeasureScope measure, MeasurableOwner measurable, long constraints) {
        AnalyticsSender analyticsSender = this.measureBlock;
        return (MeasureResult) analyticsSender.invoke(measure, measurable, Constraints.box(constraints));
    }

    public final void setMeasureBlock(AnalyticsSender analyticsSender) {
        this.measureBlock = analyticsSender;
    }
}
