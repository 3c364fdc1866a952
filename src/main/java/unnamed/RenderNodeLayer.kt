/*
 * Implements GraphicsLayerApi on top of a platform RenderNode owned by an AndroidComposeView.
 * Bounds are mirrored in the left, top, right and bottom fields, so width, height and the edge
 * getters never query the node. Most transform and shadow setters forward straight to the node,
 * with shadow colors applied only from API 28. record temporarily swaps the canvas holder's canvas
 * for the node's DisplayListCanvas while drawBlock runs, and draw replays the recorded node onto
 * another DisplayListCanvas. The companion flags are shared by every instance.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Outline
import android.os.Build
import android.view.DisplayListCanvas
import android.view.RenderNode
import android.view.View
import androidx.compose.ui.platform.AndroidComposeView

public class RenderNodeLayer(
    @JvmField val ownerView: AndroidComposeView
) : GraphicsLayerApi {
    @JvmField var left: Int = 0
    @JvmField var top: Int = 0
    @JvmField var right: Int = 0
    @JvmField var bottom: Int = 0
    @JvmField var clipToBounds: Boolean = false
    /**
     * One node per layer, created against the owner view and used for the layer's whole life.
     */
    @JvmField val renderNode: RenderNode = RenderNode.create("Compose", ownerView)
    /**
     * Overwritten by each setCompositingStrategy call.
     */
    @JvmField var compositingStrategy: Int = androidx.compose.ui.graphics.a.a_4.a()

    init {
        // Exercise every RenderNode accessor once, on the first layer only
        if (sFirstInit) {
            renderNode.setScaleX(renderNode.getScaleX())
            renderNode.setScaleY(renderNode.getScaleY())
            renderNode.setTranslationX(renderNode.getTranslationX())
            renderNode.setTranslationY(renderNode.getTranslationY())
            renderNode.setElevation(renderNode.getElevation())
            renderNode.setRotation(renderNode.getRotation())
            renderNode.setRotationX(renderNode.getRotationX())
            renderNode.setRotationY(renderNode.getRotationY())
            renderNode.setCameraDistance(renderNode.getCameraDistance())
            renderNode.setPivotX(renderNode.getPivotX())
            renderNode.setPivotY(renderNode.getPivotY())
            renderNode.setClipToOutline(renderNode.getClipToOutline())
            // Clip to bounds is written as false rather than read back, matching the clipToBounds
            // field's initial value.
            renderNode.setClipToBounds(false)
            renderNode.setAlpha(renderNode.getAlpha())
            renderNode.isValid()
            // Zero bounds on the node match the mirrored fields, which also start at 0.
            renderNode.setLeftTopRightBottom(0, 0, 0, 0)
            renderNode.offsetLeftAndRight(0)
            renderNode.offsetTopAndBottom(0)
            applyShadowParams(renderNode)
            resetDisplayList()
            renderNode.setLayerType(View.LAYER_TYPE_NONE)
            renderNode.setHasOverlappingRendering(renderNode.hasOverlappingRendering())
            sFirstInit = false
        }
        // The check runs after the warm-up, so with sDisabled set every construction throws, even
        // the first one that still performed the warm-up.
        if (sDisabled) {
            throw NoClassDefFoundError()
        }
    }

    override fun setClip(clipToBounds: Boolean) {
        // The field mirrors the node so getClipToBounds needs no node query.
        this.clipToBounds = clipToBounds
        renderNode.setClipToBounds(clipToBounds)
    }

    override fun setLeftTopRightBottom(left: Int, top: Int, right: Int, bottom: Int): Boolean {
        // Mirrored fields are updated first, then the node; the return value is the node's own
        // result.
        setLeft(left)
        setTop(top)
        setRight(right)
        setBottom(bottom)
        return renderNode.setLeftTopRightBottom(left, top, right, bottom)
    }

    override fun discardDisplayList() {
        resetDisplayList()
    }

    override fun setElevation(f: Float) {
        renderNode.setElevation(f)
    }

    override fun offsetTopAndBottom(offset: Int) {
        // Both edges shift by the offset, so height is unchanged: top 10 and bottom 50 with offset
        // 5 become 15 and 55, still 40 tall.
        setTop(getTop() + offset)
        setBottom(getBottom() + offset)
        renderNode.offsetTopAndBottom(offset)
    }

    override fun hasDisplayList(): Boolean {
        return renderNode.isValid()
    }

    override fun getClipToBounds(): Boolean {
        return clipToBounds
    }

    override fun getTop(): Int {
        return top
    }

    override fun record(canvasHolder: StoreHolder, clipPath: Path?, drawBlock: Function1) {
        // Width and height come from the mirrored bounds, so setLeftTopRightBottom must run before
        // recording.
        val displayListCanvas = renderNode.start(getWidth(), getHeight())
        // The holder's current canvas is saved so it can be put back after recording.
        val renderC = canvasHolder.store.canvas
        canvasHolder.store.canvas = displayListCanvas as Canvas
        val canvas = canvasHolder.store
        // save and restore bracket the clip, so the clip path affects only drawBlock's drawing.
        if (clipPath != null) {
            canvas.save()
            canvas.clipPath(clipPath)
        }
        drawBlock.invoke(canvas)
        if (clipPath != null) {
            canvas.restore()
        }
        // The holder gets its previous canvas back before the display list is ended, so it keeps
        // no reference to the recording canvas.
        canvasHolder.store.canvas = renderC
        renderNode.end(displayListCanvas)
    }

    override fun getClipToOutline(): Boolean {
        return renderNode.getClipToOutline()
    }

    override fun setHasOverlappingRendering(hasOverlappingRendering: Boolean): Boolean {
        return renderNode.setHasOverlappingRendering(hasOverlappingRendering)
    }

    override fun getMatrix(matrix: Matrix) {
        renderNode.getMatrix(matrix)
    }

    override fun offsetLeftAndRight(offset: Int) {
        // Left and right move together, so the width is preserved, as in offsetTopAndBottom.
        setLeft(getLeft() + offset)
        setRight(getRight() + offset)
        renderNode.offsetLeftAndRight(offset)
    }

    override fun getBottom(): Int {
        return bottom
    }

    override fun setPivotX(f: Float) {
        renderNode.setPivotX(f)
    }

    override fun setPivotY(f: Float) {
        renderNode.setPivotY(f)
    }

    override fun setOutline(outline: Outline) {
        renderNode.setOutline(outline)
    }

    override fun setAmbientShadowColor(color: Int) {
        // Below API 28 the shadow color is ignored without error.
        if (Build.VERSION.SDK_INT >= 28) {
            RenderNodeApi28Helper.setAmbientShadowColor(renderNode, color)
        }
    }

    override fun setClipToOutline(z: Boolean) {
        renderNode.setClipToOutline(z)
    }

    override fun setSpotShadowColor(color: Int) {
        if (Build.VERSION.SDK_INT >= 28) {
            RenderNodeApi28Helper.setSpotShadowColor(renderNode, color)
        }
    }

    override fun getElevation(): Float {
        return renderNode.elevation
    }

    fun resetDisplayList() {
        // Shared by discardDisplayList and the first-instance warm-up.
        RenderNodeDiscarder.discard(renderNode)
    }

    override fun setAlpha(f: Float) {
        renderNode.setAlpha(f)
    }

    override fun getLeft(): Int {
        return left
    }

    fun setBottom(bottom: Int) {
        this.bottom = bottom
    }

    fun setLeft(left: Int) {
        this.left = left
    }

    fun setRight(right: Int) {
        this.right = right
    }

    override fun setTranslationY(f: Float) {
        renderNode.setTranslationY(f)
    }

    override fun getAlpha(): Float {
        return renderNode.alpha
    }

    override fun getHeight(): Int {
        // Derived from the mirrored fields; for example, top 10 and bottom 50 give 40.
        return getBottom() - getTop()
    }

    override fun getWidth(): Int {
        return getRight() - getLeft()
    }

    /**
     * Render effects are accepted and ignored.
     */
    override fun setRenderEffect(renderEffect: LayerRenderEffect?) {
    }

    fun setTop(top: Int) {
        this.top = top
    }

    override fun setCompositingStrategy(strategy: Int) {
        val strategies = androidx.compose.ui.graphics.a.a_4
        // One strategy value gives a hardware layer with overlapping rendering, and another gives
        // no layer and no overlapping rendering. Every other value gives no layer but keeps
        // overlapping rendering.
        if (androidx.compose.ui.graphics.a.e(strategy, strategies.c())) {
            renderNode.setLayerType(View.LAYER_TYPE_HARDWARE)
            renderNode.setHasOverlappingRendering(true)
        } else if (androidx.compose.ui.graphics.a.e(strategy, strategies.b())) {
            renderNode.setLayerType(View.LAYER_TYPE_NONE)
            renderNode.setHasOverlappingRendering(false)
        } else {
            renderNode.setLayerType(View.LAYER_TYPE_NONE)
            renderNode.setHasOverlappingRendering(true)
        }
        compositingStrategy = strategy
    }

    fun applyShadowParams(node: RenderNode) {
        // Rewrites each shadow color with its own current value; below API 28 nothing is touched.
        if (Build.VERSION.SDK_INT >= 28) {
            val helper = RenderNodeApi28Helper
            helper.setAmbientShadowColor(node, helper.getAmbientShadowColor(node))
            helper.setSpotShadowColor(node, helper.getSpotShadowColor(node))
        }
    }

    override fun setScaleX(f: Float) {
        renderNode.setScaleX(f)
    }

    override fun setCameraDistance(f: Float) {
        // The distance is passed negated, so 8f becomes -8f on the node.
        renderNode.setCameraDistance(-f)
    }

    override fun setRotationX(f: Float) {
        renderNode.setRotationX(f)
    }

    override fun setRotationY(f: Float) {
        renderNode.setRotationY(f)
    }

    override fun setRotationZ(f: Float) {
        // Z rotation maps to the node's plain rotation.
        renderNode.setRotation(f)
    }

    override fun setScaleY(f: Float) {
        renderNode.setScaleY(f)
    }

    override fun setTranslationX(f: Float) {
        renderNode.setTranslationX(f)
    }

    override fun getRight(): Int {
        return right
    }

    override fun draw(canvas: Canvas) {
        (canvas as DisplayListCanvas).drawRenderNode(renderNode)
    }

    public companion object {
        // When set, creating a layer fails as if RenderNode were unavailable.
        @JvmField var sDisabled: Boolean = false

        // Cleared after the first layer has exercised the RenderNode accessors.
        @JvmField var sFirstInit: Boolean = true
    }
}
