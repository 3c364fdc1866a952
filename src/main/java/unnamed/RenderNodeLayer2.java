/*
 * Graphics layer backed by one platform RenderNode, which most getters and setters read or write
 * directly. drawInto records content by pointing the shared Compose canvas store at the node's
 * recording canvas while the draw action runs, and draw replays that recording onto another
 * canvas. setLayerType turns a compositing strategy into the node's compositing-layer and
 * overlapping-rendering flags and keeps the chosen value. setRenderEffect acts only from API 31.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.os.Build;

import androidx.compose.ui.platform.AndroidComposeView;
import kotlin.jvm.functions.Function1;

public final class RenderNodeLayer2 implements GraphicsLayerApi {
    public final AndroidComposeView composeView;
    /**
     * Created once per layer under the name Compose; all later calls act on this node.
     */
    public final RenderNode renderNode = RenderNodeFactory.create("Compose");
    
    /**
     * Changed only by setLayerType, which stores whatever value it is given.
     */
    public int compositingStrategy = androidx.compose.ui.graphics.a.a_4.a();

    public RenderNodeLayer2(AndroidComposeView androidComposeView) {
        this.composeView = androidComposeView;
    }

    @Override
    public void applyMatrix(Matrix matrix) {
        // Fills the caller's matrix with the node's current transform instead of changing the
        // node.
        renderNode.getMatrix(matrix);
    }

    @Override
    public float getAlpha() {
        return renderNode.getAlpha();
    }

    @Override
    public float getElevation() {
        return renderNode.getElevation();
    }

    @Override
    public void setElevation(float value) {
        renderNode.setElevation(value);
    }

    @Override
    public void setClip(boolean value) {
        renderNode.setClipToBounds(value);
    }

    @Override
    public boolean setLeftTopRightBottom(int left, int top, int right, int bottom) {
        // Passes on RenderNode's result, true only when the bounds actually changed.
        return renderNode.setPosition(left, top, right, bottom);
    }

    @Override
    public void setAlpha(float value) {
        renderNode.setAlpha(value);
    }

    @Override
    public void setAmbientShadow(int value) {
        renderNode.setAmbientShadowColor(value);
    }

    @Override
    public void offsetTopAndBottom(int value) {
        renderNode.offsetTopAndBottom(value);
    }

    @Override
    public void offsetLeftAndRight(int value) {
        renderNode.offsetLeftAndRight(value);
    }

    @Override
    public void setCameraDistance(float distance) {
        renderNode.setCameraDistance(distance);
    }

    @Override
    public void setClipToOutline(boolean value) {
        renderNode.setClipToOutline(value);
    }

    @Override
    public void discardDisplayList() {
        renderNode.discardDisplayList();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRenderNode(renderNode);
    }

    @Override
    public void drawInto(StoreHolder storeHolder, Path2 path, Function1 action) {
        RecordingCanvas recordingCanvas = renderNode.beginRecording();
        // The store's current canvas is kept so it can be put back once recording ends.
        android.graphics.Canvas currentNativeCanvas = storeHolder.getStore().getCanvas();
        // From here until the swap back, anything the action draws through the store lands in the
        // node's display list.
        storeHolder.getStore().setCanvas(recordingCanvas);
        ComposeCanvas internalCanvas = storeHolder.getStore();

        if (path != null) {
            // The save pairs with the restore after the action, so the path clip does not outlast
            // this recording.
            internalCanvas.save();
            ComposeCanvas.clipPath(internalCanvas, path, 0, 2, null);
        }
        action.invoke(internalCanvas);
        if (path != null) {
            internalCanvas.restore();
        }
        // The store gets its previous canvas back before endRecording closes the display list.
        storeHolder.getStore().setCanvas(currentNativeCanvas);
        renderNode.endRecording();
    }

    @Override
    public int getBottom() {
        return renderNode.getBottom();
    }

    @Override
    public int getHeight() {
        return renderNode.getHeight();
    }

    @Override
    public int getLeft() {
        return renderNode.getLeft();
    }

    @Override
    public int getRight() {
        return renderNode.getRight();
    }

    @Override
    public int getTop() {
        return renderNode.getTop();
    }

    @Override
    public int getWidth() {
        return renderNode.getWidth();
    }

    @Override
    public boolean hasDisplayList() {
        return renderNode.hasDisplayList();
    }

    @Override
    public boolean getClipToOutline() {
        return renderNode.getClipToOutline();
    }

    @Override
    public boolean getClipToBounds() {
        return renderNode.getClipToBounds();
    }

    @Override
    public void setSpotShadowColor(int value) {
        renderNode.setSpotShadowColor(value);
    }

    @Override
    public void setOutline(Outline outline) {
        renderNode.setOutline(outline);
    }

    @Override
    public void setPivotX(float value) {
        renderNode.setPivotX(value);
    }

    @Override
    public void setPivotY(float value) {
        renderNode.setPivotY(value);
    }

    @Override
    public void setRenderEffect(RenderEffectSpec renderEffectSpec) {
        // Below API 31 the spec is ignored, since RenderNode render effects exist only from that
        // level.
        if (Build.VERSION.SDK_INT >= 31) {
            RenderEffectClearer.INSTANCE.clearRenderEffect(this.renderNode, renderEffectSpec);
        }
    }

    @Override
    public void setRotationX(float value) {
        renderNode.setRotationX(value);
    }

    @Override
    public void setRotationY(float value) {
        renderNode.setRotationY(value);
    }

    @Override
    public void setRotationZ(float value) {
        renderNode.setRotationZ(value);
    }

    @Override
    public void setScaleX(float value) {
        renderNode.setScaleX(value);
    }

    @Override
    public void setScaleY(float value) {
        renderNode.setScaleY(value);
    }

    @Override
    public void setTranslationX(float value) {
        renderNode.setTranslationX(value);
    }

    @Override
    public void setTranslationY(float value) {
        renderNode.setTranslationY(value);
    }

    @Override
    public boolean setHasOverlappingRendering(boolean value) {
        // Returns RenderNode's result, true when the flag changed.
        return renderNode.setHasOverlappingRendering(value);
    }

    @Override
    public void setLayerType(int value) {
        // Three cases: strategies.c() forces a compositing layer with overlapping rendering,
        // strategies.b() turns both off, and any other value keeps no layer but leaves overlapping
        // rendering on.
        androidx.compose.ui.graphics.a.a_2 strategies = androidx.compose.ui.graphics.a.a_4;
        if (androidx.compose.ui.graphics.a.e(value, strategies.c())) {
            // These calls overwrite any earlier setHasOverlappingRendering on the node.
            renderNode.setUseCompositingLayer(true, null);
            renderNode.setHasOverlappingRendering(true);
        } else if (androidx.compose.ui.graphics.a.e(value, strategies.b())) {
            renderNode.setUseCompositingLayer(false, null);
            renderNode.setHasOverlappingRendering(false);
        } else {
            renderNode.setUseCompositingLayer(false, null);
            renderNode.setHasOverlappingRendering(true);
        }
        // Stored after the node is updated, unrecognised values included, since they take the
        // default branch.
        compositingStrategy = value;
    }
}
