/*
 * Contract extending MeasurableOwner for layout nodes: lookahead root, root coordinator and
 * alignment lines, plus requests to invalidate layers, remeasure and relayout.
 */
package unnamed;

import androidx.compose.ui.node.AlignmentLines;
import androidx.compose.ui.node.NodeCoordinator;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public interface LayoutNodeOwner extends MeasurableOwner {
    LayoutNodeOwner getLookaheadRoot();

    NodeCoordinator getRootCoordinator();

    boolean isValid();

    void invalidateLayers();

    void forceRemeasure();

    AlignmentLines getAlignmentLines();

    Map getAlignmentLinesMap();

    void requestLayout();

    void setLayoutConstraints(Function1 combinedData);
}
