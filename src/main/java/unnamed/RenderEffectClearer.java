package unnamed;

import android.graphics.RenderNode;

public final class RenderEffectClearer {
    public static final RenderEffectClearer INSTANCE = new RenderEffectClearer();

    /**
     * Sets the platform form of the given effect on the node; a null effect removes any render
     * effect.
     */
    public final void clearRenderEffect(RenderNode node, EffectSpec clear) {
        node.setRenderEffect(clear != null ? clear.asAndroidRenderEffect() : null);
    }
}
