/*
 * Builds an Android drag shadow by running a caller-supplied draw block. The platform first calls
 * onProvideShadowMetrics, which turns the stored pixel size into whole-pixel shadow dimensions and
 * puts the touch point at the center. It then calls onDrawShadow, which wraps the platform canvas
 * and points a fresh draw scope at it with the stored density and size in left-to-right layout.
 * After the block runs, it restores both the canvas state and the scope's earlier parameters.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ComposeDragShadowBuilder extends View.DragShadowBuilder {
    public final Density density;
    public final Function1 drawBlock;
    public final long size;

    /**
     * Ignores the marker argument and delegates to the three-argument constructor.
     */
    public ComposeDragShadowBuilder(Density density, long size, Function1 drawBlock, DefaultConstructorMarker defaultConstructorMarker) {
        this(density, size, drawBlock);
    }

    public ComposeDragShadowBuilder(Density density, long size, Function1 drawBlock) {
        this.density = density;
        this.size = size;
        this.drawBlock = drawBlock;
    }

    @Override // android.view.View.DragShadowBuilder
    public void onDrawShadow(Canvas canvas) {
        CanvasDrawScope canvasDrawScope = new CanvasDrawScope();
        ComposeDragShadowBuilder composeDragShadowBuilder = this;
        Density density = composeDragShadowBuilder.density;
        long size = composeDragShadowBuilder.size;
        // Layout direction is always left-to-right here, whatever the direction of the view being
        // dragged.
        LayoutDirection layoutDirection = LayoutDirection.Ltr;
        unnamed.Canvas androidCanvas = AndroidCanvas_androidKt.Canvas(canvas);
        Function1 function1 = composeDragShadowBuilder.drawBlock;
        // Point the draw scope at this canvas for the draw block, then restore its previous parameters
        CanvasDrawScope.DrawParams drawParams = canvasDrawScope.getDrawParams();
        Density originalDensity = drawParams.getDensity();
        LayoutDirection originalLayoutDirection = drawParams.getLayoutDirection();
        unnamed.Canvas originalCanvas = drawParams.getCanvas();
        long originalSize = drawParams.getSize();
        CanvasDrawScope.DrawParams drawParams2 = canvasDrawScope.getDrawParams();
        drawParams2.setDensity(density);
        drawParams2.setLayoutDirection(layoutDirection);
        drawParams2.setCanvas(androidCanvas);
        drawParams2.setSize(size);
        // The save/restore pair keeps any transform or clip the draw block applies from leaking
        // onto the platform canvas.
        androidCanvas.save();
        function1.invoke(canvasDrawScope);
        androidCanvas.restore();
        CanvasDrawScope.DrawParams drawParams3 = canvasDrawScope.getDrawParams();
        drawParams3.setDensity(originalDensity);
        drawParams3.setLayoutDirection(originalLayoutDirection);
        drawParams3.setCanvas(originalCanvas);
        drawParams3.setSize(originalSize);
    }

    @Override // android.view.View.DragShadowBuilder
    public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
        ComposeDragShadowBuilder composeDragShadowBuilder = this;
        Density density = composeDragShadowBuilder.density;
        // Sends width and height through dp and back to integer pixels, because the platform
        // expects whole-pixel shadow dimensions.
        outShadowSize.set(density.dpToIntPx(density.pxToDp(Size.getWidth(composeDragShadowBuilder.size))), density.dpToIntPx(density.pxToDp(Size.getHeight(composeDragShadowBuilder.size))));
        // Integer division floors odd sizes, so a 201×100 shadow gets its touch point at (100,
        // 50).
        outShadowTouchPoint.set(outShadowSize.x / 2, outShadowSize.y / 2);
    }
}
