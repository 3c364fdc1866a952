/*
 * Adapts a DrawSurface into a CanvasTransform. Each operation fetches the surface's current canvas
 * at call time and applies the matching canvas call. Scale and rotate work around a pivot packed
 * into a long. Inset shrinks the surface size and moves the origin by the left and top amounts.
 */
package unnamed;

public abstract class DrawContextKt {
    public static final CanvasTransform toDrawContext(final DrawSurface drawSurface) {
        // Only delegates, so both entry points return a new adapter for every call.
        return createDrawContext(drawSurface);
    }

    public static final CanvasTransform createDrawContext(final DrawSurface drawSurface) {
        return new CanvasTransform() {
            @Override // unnamed.CanvasTransform
            public void transform(float[] matrix) {
                drawSurface.getCanvas().concat(matrix);
            }

            @Override // unnamed.CanvasTransform
            public void clipRect(float left, float top, float right, float bottom, int clipOp) {
                drawSurface.getCanvas().clipRect(left, top, right, bottom, clipOp);
            }

            @Override // unnamed.CanvasTransform
            public void translate(float dx, float dy) {
                drawSurface.getCanvas().translate(dx, dy);
            }

            @Override // unnamed.CanvasTransform
            public void clipPath(Path2 path, int clipOp) {
                drawSurface.getCanvas().clipPath(path, clipOp);
            }

            @Override // unnamed.CanvasTransform
            public void scale(float scaleX, float scaleY, long pivot) {
                ComposeCanvas canvas = drawSurface.getCanvas();
                // Moves the origin to the pivot, scales, then moves it back, so the pivot point
                // stays fixed. Without the two translations, scaling would be about the origin.
                canvas.translate(VectorMath.x(pivot), VectorMath.y(pivot));
                canvas.scale(scaleX, scaleY);
                canvas.translate(-VectorMath.x(pivot), -VectorMath.y(pivot));
            }

            @Override // unnamed.CanvasTransform
            public void rotate(float degrees, long pivot) {
                ComposeCanvas canvas = drawSurface.getCanvas();
                // Uses the same translate-apply-translate pattern as scale, so the rotation turns
                // around the pivot.
                canvas.translate(VectorMath.x(pivot), VectorMath.y(pivot));
                canvas.rotate(degrees);
                canvas.translate(-VectorMath.x(pivot), -VectorMath.y(pivot));
            }

            @Override // unnamed.CanvasTransform
            public void inset(float left, float top, float right, float bottom) {
                ComposeCanvas canvas = drawSurface.getCanvas();
                DrawSurface target = drawSurface;
                // Each of the two components read by js5.i and js5.g is reduced by the summed
                // insets on its axis. For example, 100 and 50 with left 10, right 10, top 5 and
                // bottom 5 give 80 and 40.
                long newSize = SizeFactory.create(js5.i(getSize()) - (right + left), js5.g(getSize()) - (bottom + top));
                // The check runs before setSize and translate, so insets that would push a
                // component below zero throw and leave the surface unchanged.
                if (js5.i(newSize) >= 0.0f && js5.g(newSize) >= 0.0f) {
                    target.setSize(newSize);
                    canvas.translate(left, top);
                    return;
                }
                throw new IllegalArgumentException("Width and height must be greater than or equal to zero".toString());
            }

            public long getSize() {
                return drawSurface.getSize();
            }
        };
    }
}
