/*
 * Implements a drawing scope by forwarding every unit conversion and draw call to a wrapped
 * CanvasDrawingScope, while remembering which DrawNode is drawing. drawModifierNode points the
 * wrapped scope's draw params at a coordinator's density, layout direction, canvas and size, and
 * lets the node draw through this object. It then restores the old params and the previous current
 * node, so nested draws unwind in order. drawContent, called during a node's draw, walks on to
 * draw nodes found from that node, or hands the canvas to a coordinator if none is found.
 * drawNodeChain walks from a given node with one fixed canvas, size and coordinator.
 */
package unnamed;

import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DelegatingDrawScope implements DrawingScope, ContentEvent {

    /**
     * Target of all forwarded calls; drawModifierNode temporarily overwrites its draw params so
     * they describe whichever coordinator is being drawn.
     */
    public final CanvasDrawingScope drawScope;
    /**
     * Node whose draw is in progress; it is non-null only inside drawModifierNode, and drawContent
     * throws if it is null.
     */
    public DrawNode currentDrawNode;

    public DelegatingDrawScope(CanvasDrawingScope drawScope) {
        this.drawScope = drawScope;
    }

    /**
     * Bit 1 of defaultsMask selects a fresh CanvasDrawingScope and ignores the argument: mask 1
     * gives a new scope, mask 0 keeps the passed one.
     */
    public DelegatingDrawScope(CanvasDrawingScope drawScope, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? new CanvasDrawingScope() : drawScope);
    }

    /**
     * This and every override down to drawBrushRect only forward to drawScope with the same
     * arguments, adding no logic of their own.
     */
    @Override
    public long dpToSp(float dp) {
        return this.drawScope.dpToSp(dp);
    }

    @Override
    public long toDpSize(long size) {
        return this.drawScope.toDpSize(size);
    }

    @Override
    public void drawCircle(long color, float radius, long center, float alpha, PaintStyle style, ColorTint colorFilter, int blendMode) {
        this.drawScope.drawCircle(color, radius, center, alpha, style, colorFilter, blendMode);
    }

    @Override
    public float spToPx(long sp) {
        return this.drawScope.spToPx(sp);
    }

    @Override
    public void drawImageRect(BitmapImage image, long srcOffset, long srcSize, long dstOffset, long dstSize, float alpha, PaintStyle style, ColorTint colorFilter, int blendMode, int filterQuality) {
        this.drawScope.drawImageRect(image, srcOffset, srcSize, dstOffset, dstSize, alpha, style, colorFilter, blendMode, filterQuality);
    }

    @Override
    public void drawLine(PaintBrush brush, long start, long end, float strokeWidth, int cap, LineEffect pathEffect, float alpha, ColorTint colorFilter, int blendMode) {
        this.drawScope.drawLine(brush, start, end, strokeWidth, cap, pathEffect, alpha, colorFilter, blendMode);
    }

    @Override
    public void drawPath(ShapePath path, long color, float alpha, PaintStyle style, ColorTint colorFilter, int blendMode) {
        this.drawScope.drawPath(path, color, alpha, style, colorFilter, blendMode);
    }

    @Override
    public long pxToSp(float px) {
        return this.drawScope.pxToSp(px);
    }

    @Override
    public float pxIntToDp(int px) {
        return this.drawScope.pxIntToDp(px);
    }

    @Override
    public float pxToDp(float px) {
        return this.drawScope.pxToDp(px);
    }

    @Override
    public float getFontScale() {
        return this.drawScope.getFontScale();
    }

    @Override
    public float dpToPx(float dp) {
        return this.drawScope.dpToPx(dp);
    }

    @Override
    public long getSize() {
        return this.drawScope.getSize();
    }

    @Override
    public DrawingContext getDrawContext() {
        return this.drawScope.getDrawContext();
    }

    @Override
    public void drawRoundRect(long color, long topLeft, long size, long cornerRadius, PaintStyle style, float alpha, ColorTint colorFilter, int blendMode) {
        this.drawScope.drawRoundRect(color, topLeft, size, cornerRadius, style, alpha, colorFilter, blendMode);
    }

    @Override
    public float getDensity() {
        return this.drawScope.getDensity();
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return this.drawScope.getLayoutDirection();
    }

    @Override
    public int dpToIntPx(float dp) {
        return this.drawScope.dpToIntPx(dp);
    }

    @Override
    public void drawImage(BitmapImage image, long topLeft, float alpha, PaintStyle style, ColorTint colorFilter, int blendMode) {
        this.drawScope.drawImage(image, topLeft, alpha, style, colorFilter, blendMode);
    }

    @Override
    public void drawBrushPath(ShapePath path, PaintBrush brush, float alpha, PaintStyle style, ColorTint colorFilter, int blendMode) {
        this.drawScope.drawBrushPath(path, brush, alpha, style, colorFilter, blendMode);
    }

    @Override
    public void drawRect(long color, long topLeft, long size, float alpha, PaintStyle style, ColorTint colorFilter, int blendMode) {
        this.drawScope.drawRect(color, topLeft, size, alpha, style, colorFilter, blendMode);
    }

    @Override
    public long getCenter() {
        return this.drawScope.getCenter();
    }

    @Override
    public void drawBrushRoundRect(PaintBrush brush, long topLeft, long size, long cornerRadius, float alpha, PaintStyle style, ColorTint colorFilter, int blendMode) {
        this.drawScope.drawBrushRoundRect(brush, topLeft, size, cornerRadius, alpha, style, colorFilter, blendMode);
    }

    @Override
    public long toPxSize(long size) {
        return this.drawScope.toPxSize(size);
    }

    @Override
    public float spToDp(long sp) {
        return this.drawScope.spToDp(sp);
    }

    @Override
    public void drawBrushRect(PaintBrush brush, long topLeft, long size, float alpha, PaintStyle style, ColorTint colorFilter, int blendMode) {
        this.drawScope.drawBrushRect(brush, topLeft, size, alpha, style, colorFilter, blendMode);
    }

    public final void drawModifierNode(final ComposeCanvas canvas, final long size, NodeCoordinator coordinator, final DrawNode drawModifierNode) {
        // The previous node is kept so that a nested call, made while another node is drawing,
        // hands control back to that node afterwards.
        DrawNode previousDrawNode = this.currentDrawNode;
        this.currentDrawNode = drawModifierNode;
        CanvasDrawingScope canvasDrawScope = this.drawScope;
        LayoutDirection layoutDirection = coordinator.getLayoutDirection();
        CanvasDrawingScope.Params drawParams = canvasDrawScope.getDrawParams();
        // All four old params are captured before any is changed, so they can be written back
        // after the node draws.
        DensityConverter oldDensity = drawParams.getDensity();
        LayoutDirection oldLayoutDirection = drawParams.getLayoutDirection();
        ComposeCanvas oldCanvas = drawParams.getCanvas();
        long oldSize = drawParams.getSize();
        CanvasDrawingScope.Params drawParams2 = canvasDrawScope.getDrawParams();
        // The coordinator is passed as the density value, and its layout direction is read up
        // front, so both describe the node being drawn.
        drawParams2.setDensity(coordinator);
        drawParams2.setLayoutDirection(layoutDirection);
        drawParams2.setCanvas(canvas);
        drawParams2.setSize(size);
        // save and restore bracket the node's drawing, so canvas changes it makes, such as
        // transforms or clips, do not carry into the drawing that follows.
        canvas.save();
        // The node receives this scope rather than drawScope, so a drawContent call from inside it
        // sees currentDrawNode set to this node.
        drawModifierNode.onContentEvent(this);
        canvas.restore();
        // Without this restore, the caller's later drawing would still target this node's canvas
        // and size.
        CanvasDrawingScope.Params drawParams3 = canvasDrawScope.getDrawParams();
        drawParams3.setDensity(oldDensity);
        drawParams3.setLayoutDirection(oldLayoutDirection);
        drawParams3.setCanvas(oldCanvas);
        drawParams3.setSize(oldSize);
        this.currentDrawNode = previousDrawNode;
    }

    /**
     * Finds the coordinator matching identity(4) for the node and draws the node through the scope
     * returned by coordinator.Y1().a0(), which need not be this instance. The size passed is
     * coordinator.a() packed by SizeUtils.toPackedSize.
     */
    public final void drawNodeCoordinator(DrawNode drawModifierNode, ComposeCanvas canvas) {
        NodeCoordinator coordinator = FocusLayoutUtils.findCoordinator(drawModifierNode, IdentityKt.identity(4));
        coordinator.Y1().a0().drawModifierNode(canvas, SizeUtils.toPackedSize(coordinator.a()), coordinator, drawModifierNode);
    }

    @Override
    public void drawContent() {
        // Every node drawn below reuses this one canvas.
        ComposeCanvas canvas = getDrawContext().getCanvas();
        DrawNode drawNode = this.currentDrawNode;
        // Throws when no drawModifierNode call is in progress.
        Intrinsics.checkNotNull(drawNode);
        DrawNode node = drawNode;
        // A found head starts the walk over the following nodes; only when none is found does the
        // method fall back to the coordinator path below.
        androidx.compose.ui.b.c nearestHead = ModifierNodeFinderKt.findNearestHead(node);
        if (nearestHead != null) {
            // Nodes and delegates are considered only if their z1() bits overlap this mask.
            int filterToDetectDownwardsPropagationOfDrawAndPointerEvents = IdentityKt.identity(4);
            NodeStack stack = null;
            while (nearestHead != null) {
                if (nearestHead instanceof DrawNode) {
                    drawNodeCoordinator((DrawNode) nearestHead, canvas);
                } else {
                    // A delegating node with matching bits is expanded into its delegates; each
                    // delegate whose z1() bits match is counted once.
                    if ((nearestHead.z1() & filterToDetectDownwardsPropagationOfDrawAndPointerEvents) != 0 && (nearestHead instanceof DelegatingModifierNode)) {
                        int count = 0;
                        for (androidx.compose.ui.b.c branch = ((DelegatingModifierNode) nearestHead).getFirstDelegate(); branch != null; branch = branch.v1()) {
                            if ((branch.z1() & filterToDetectDownwardsPropagationOfDrawAndPointerEvents) != 0) {
                                count++;
                                if (count == 1) {
                                    nearestHead = branch;
                                } else {
                                    // The stack is created only when a second matching delegate
                                    // shows up, with room for 16 entries.
                                    if (stack == null) {
                                        stack = new NodeStack(new androidx.compose.ui.b.c[16], 0);
                                    }
                                    // Worked case with matching delegates A, B and C: A first
                                    // becomes nearestHead. At B, A and B are pushed and
                                    // nearestHead is cleared, so A is not pushed again; at C only
                                    // C is pushed. count ends at 3, so the walk falls through to
                                    // popNode.
                                    if (nearestHead != null) {
                                        stack.push(nearestHead);
                                        nearestHead = null;
                                    }
                                    stack.push(branch);
                                }
                            }
                        }
                        // A single matching delegate is visited directly instead of taken from the stack.
                        if (count == 1) {
                            continue;
                        }
                    }
                }
                // Reached after a DrawNode is drawn, after a non-matching node, or after several
                // delegates were stacked; the loop ends when popNode yields null.
                nearestHead = FocusLayoutUtils.popNode(stack);
            }
            // Once a head was found, the coordinator path is skipped.
            return;
        }
        NodeCoordinator coordinator = FocusLayoutUtils.findCoordinator(node, IdentityKt.identity(4));
        // When d2() is the very object that node.createNode() returns, drawing moves to e2(),
        // which checkNotNull requires to exist.
        if (coordinator.d2() == node.createNode()) {
            coordinator = coordinator.e2();
            Intrinsics.checkNotNull(coordinator);
        }
        // The chosen coordinator receives the canvas taken from the draw context.
        coordinator.z2(canvas);
    }

    /**
     * Unlike drawContent, each DrawNode reached is drawn with the caller's canvas, size and
     * coordinator rather than through its own coordinator.
     */
    public final void drawNodeChain(ComposeCanvas canvas, long size, NodeCoordinator coordinator, androidx.compose.ui.b.c drawModifierNode) {
        int filterToDetectDownwardsPropagationOfDrawAndPointerEvents = IdentityKt.identity(4);
        NodeStack stack = null;
        while (drawModifierNode != null) {
            if (drawModifierNode instanceof DrawNode) {
                drawModifierNode(canvas, size, coordinator, (DrawNode) drawModifierNode);
            } else {
                // Same delegate expansion as in drawContent: one matching delegate is taken
                // directly, and several are pushed on a lazily created stack.
                if ((drawModifierNode.z1() & filterToDetectDownwardsPropagationOfDrawAndPointerEvents) != 0 && (drawModifierNode instanceof DelegatingModifierNode)) {
                    int count = 0;
                    for (androidx.compose.ui.b.c branch = ((DelegatingModifierNode) drawModifierNode).getFirstDelegate(); branch != null; branch = branch.v1()) {
                        if ((branch.z1() & filterToDetectDownwardsPropagationOfDrawAndPointerEvents) != 0) {
                            count++;
                            if (count == 1) {
                                drawModifierNode = branch;
                            } else {
                                if (stack == null) {
                                    stack = new NodeStack(new androidx.compose.ui.b.c[16], 0);
                                }
                                if (drawModifierNode != null) {
                                    stack.push(drawModifierNode);
                                    drawModifierNode = null;
                                }
                                stack.push(branch);
                            }
                        }
                    }
                    // With exactly one match the loop continues on that delegate instead of
                    // popping.
                    if (count == 1) {
                        continue;
                    }
                }
            }
            // The walk ends once popNode yields null.
            drawModifierNode = FocusLayoutUtils.popNode(stack);
        }
    }
}
