/*
 * Decides whether the point (x, y) falls inside a shape held in a ResultState. A Failed state
 * carries a plain rectangle, a Pending state a rounded rectangle and a Loaded state a path.
 * Rectangles use a half-open bounds test. Rounded rectangles add an ellipse test per corner when
 * the radii fit the sides, and otherwise fall back to the path test, which intersects the path
 * with a tiny square around the point. The optional scratch paths let callers reuse path objects,
 * and the path test resets them before returning.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public abstract class ShapeHitTester {
    public static final boolean isValidRoundRect(RoundRect roundRect) {
        // The radii fit when each side's two radii add up to no more than that side's length. For
        // example, width 100 with top-left x 60 and top-right x 50 gives 110, so the shape is
        // tested as a path.
        return CornerRadius.getX(roundRect.getTopLeftCornerRadius()) + CornerRadius.getX(roundRect.getTopRightCornerRadius()) <= roundRect.getWidth() && CornerRadius.getX(roundRect.getBottomLeftCornerRadius()) + CornerRadius.getX(roundRect.getBottomRightCornerRadius()) <= roundRect.getWidth() && CornerRadius.getY(roundRect.getTopLeftCornerRadius()) + CornerRadius.getY(roundRect.getBottomLeftCornerRadius()) <= roundRect.getHeight() && CornerRadius.getY(roundRect.getTopRightCornerRadius()) + CornerRadius.getY(roundRect.getBottomRightCornerRadius()) <= roundRect.getHeight();
    }

    public static final boolean hitTestShape(ResultState resultState, float x, float y, Path2 tempPath1, Path2 tempPath2) {
        if (resultState instanceof ResultState.Failed) {
            return containsPoint(((ResultState.Failed) resultState).getError(), x, y);
        }
        if (resultState instanceof ResultState.Pending) {
            return hitTestRoundRect((ResultState.Pending) resultState, x, y, tempPath1, tempPath2);
        }
        if (resultState instanceof ResultState.Loaded) {
            return hitTestPath(((ResultState.Loaded) resultState).getSourceItems(), x, y, tempPath1, tempPath2);
        }
        // Any other subtype ends here with an exception, and so does a null state, because
        // instanceof is false for null.
        throw new NoWhenBranchMatchedException();
    }

    public static final boolean hitTestPath(Path2 path, float x, float y, Path2 tempPath1, Path2 tempPath2) {
        // A tiny square around the point, intersected with the path
        Rect2 rect = new Rect2(x - 0.005f, y - 0.005f, x + 0.005f, y + 0.005f);
        // A null scratch path is replaced by a new path for this call only; a path passed in is
        // reused and written into.
        if (tempPath1 == null) {
            tempPath1 = PathFactory.create();
        }
        tempPath1.addRect(rect);
        if (tempPath2 == null) {
            tempPath2 = PathFactory.create();
        }
        // The point counts as a hit when the intersection is not empty, so a point within 0.005 of
        // the filled area also hits.
        tempPath2.op(path, tempPath1, PathOperation.Companion.getIntersect());
        boolean empty = tempPath2.isEmpty();
        tempPath2.reset();
        tempPath1.reset();
        return !empty;
    }

    public static final boolean containsPoint(Rect2 rect, float x, float y) {
        // Left and top are inclusive, while right and bottom are exclusive: for a rectangle from 0
        // to 10, x = 0 hits and x = 10 misses.
        return rect.getLeft() <= x && x < rect.getRight() && rect.getTop() <= y && y < rect.getBottom();
    }

    public static final boolean hitTestRoundRect(ResultState.Pending pending, float x, float y, Path2 tempPath1, Path2 tempPath2) {
        Path2 path = tempPath2;
        RoundRect rect = pending.getItem();
        if (x < rect.getLeft() || x >= rect.getRight() || y < rect.getTop() || y >= rect.getBottom()) {
            return false;
        }
        // Overlapping corner ellipses would break the per-corner test below, so such shapes go
        // through the path intersection instead.
        if (!isValidRoundRect(rect)) {
            if (tempPath2 == null) {
                path = PathFactory.create();
            }
            path.addRoundRect(rect);
            return hitTestPath(path, x, y, tempPath1, tempPath2);
        }
        // Each corner's ellipse center is inset from the corner by its radii. For example, left 0,
        // top 0 and a top-left radius of (10, 20) give the center (10, 20).
        float topLeftX = rect.getLeft() + CornerRadius.getX(rect.getTopLeftCornerRadius());
        float topLeftY = rect.getTop() + CornerRadius.getY(rect.getTopLeftCornerRadius());
        float topRightX = rect.getRight() - CornerRadius.getX(rect.getTopRightCornerRadius());
        float topRightY = rect.getTop() + CornerRadius.getY(rect.getTopRightCornerRadius());
        float bottomRightX = rect.getRight() - CornerRadius.getX(rect.getBottomRightCornerRadius());
        float bottomRightY = rect.getBottom() - CornerRadius.getY(rect.getBottomRightCornerRadius());
        float bottomLeftY = rect.getBottom() - CornerRadius.getY(rect.getBottomLeftCornerRadius());
        float bottomLeftX = rect.getLeft() + CornerRadius.getX(rect.getBottomLeftCornerRadius());
        // A point goes to a corner test only when it lies past that corner's center on both axes;
        // points in the straight bands between corners count as inside, hence the final true. A
        // zero radius on either axis would require a point outside the bounds already rejected, so
        // isInsideCorner never receives a zero radius.
        if (x < topLeftX && y < topLeftY) {
            return isInsideCorner(x, y, rect.getTopLeftCornerRadius(), topLeftX, topLeftY);
        }
        if (x < bottomLeftX && y > bottomLeftY) {
            return isInsideCorner(x, y, rect.getBottomLeftCornerRadius(), bottomLeftX, bottomLeftY);
        }
        if (x > topRightX && y < topRightY) {
            return isInsideCorner(x, y, rect.getTopRightCornerRadius(), topRightX, topRightY);
        }
        if (x > bottomRightX && y > bottomRightY) {
            return isInsideCorner(x, y, rect.getBottomRightCornerRadius(), bottomRightX, bottomRightY);
        }
        return true;
    }

    public static final boolean isInsideCorner(float x, float y, long cornerRadius, float centerX, float centerY) {
        float dx = x - centerX;
        float dy = y - centerY;
        float radiusX = CornerRadius.getX(cornerRadius);
        float radiusY = CornerRadius.getY(cornerRadius);
        // Ellipse test (dx/rx)² + (dy/ry)² ≤ 1. With radius (10, 20), dx = -6 and dy = -8 give
        // 0.36 + 0.16 = 0.52, so the point is inside.
        return ((dx * dx) / (radiusX * radiusX)) + ((dy * dy) / (radiusY * radiusY)) <= 1.0f;
    }
}
