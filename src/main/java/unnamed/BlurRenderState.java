/*
 * Holds a blur view's render node and its scale, which starts at 1.
 */
package unnamed;

import android.graphics.RenderNode;

public class BlurRenderState implements BlurBackend {
    public final RenderNode renderNode = new RenderNode("BlurViewNode");
    public float scale = 1.0f;
}
