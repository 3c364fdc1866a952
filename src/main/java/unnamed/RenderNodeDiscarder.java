/*
 * Shared single instance whose discard call drops the display list recorded in the given
 * RenderNode.
 */
package unnamed;

import android.graphics.RenderNode;

public final class RenderNodeDiscarder {

    public static final RenderNodeDiscarder INSTANCE;

    static {
        RenderNodeDiscarder renderNodeDiscarder = new RenderNodeDiscarder();
        INSTANCE = renderNodeDiscarder;
    }

    public final void discard(RenderNode node) {
        node.discardDisplayList();
    }

}
