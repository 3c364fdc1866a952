package unnamed;

import android.graphics.RenderNode;

public final class RenderEffectClearer {
    public static final RenderEffectClearer INSTANCE = new RenderEffectClearer();

    /**
     * The clear argument is ignored. Any render effect on the node is removed.
     */
    public final void clearRenderEffect(RenderNode node, EffectSpec clear) {
        node.setRenderEffect(null);
    }
}
