package unnamed;

public abstract class RoundRectFactory {
    public static final RoundRect roundRect(float left, float top, float right, float bottom, float radiusX, float radiusY) {
        // One packed radius pair is shared by all four corners.
        long radius = FloatPairPacker.pack(radiusX, radiusY);
        return new RoundRect(left, top, right, bottom, radius, radius, radius, radius, null);
    }

    public static final RoundRect roundRectFromBounds(Rect2 rect, long topLeft, long topRight, long bottomRight, long bottomLeft) {
        return new RoundRect(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom(), topLeft, topRight, bottomRight, bottomLeft, null);
    }

    public static final RoundRect roundRectWithSize(float left, float top, float right, float bottom, long cornerRadius) {
        // Unpacks x and y, then repacks them through roundRect.
        return roundRect(left, top, right, bottom, CornerRadius.getX(cornerRadius), CornerRadius.getY(cornerRadius));
    }

    /**
     * True only when all eight radii equal the top-left x. Every corner at (4, 4) gives true; a
     * top-left of (4, 6) gives false.
     */
    public static final boolean isUniformCircle(RoundRect roundRect) {
        return CornerRadius.getX(roundRect.getTopLeft()) == CornerRadius.getY(roundRect.getTopLeft()) && CornerRadius.getX(roundRect.getTopLeft()) == CornerRadius.getX(roundRect.getTopRight()) && CornerRadius.getX(roundRect.getTopLeft()) == CornerRadius.getY(roundRect.getTopRight()) && CornerRadius.getX(roundRect.getTopLeft()) == CornerRadius.getX(roundRect.getBottomRight()) && CornerRadius.getX(roundRect.getTopLeft()) == CornerRadius.getY(roundRect.getBottomRight()) && CornerRadius.getX(roundRect.getTopLeft()) == CornerRadius.getX(roundRect.getBottomLeft()) && CornerRadius.getX(roundRect.getTopLeft()) == CornerRadius.getY(roundRect.getBottomLeft());
    }
}
