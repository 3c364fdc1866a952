/*
 * Rectangle held as two Vector2 corners. Width and height are the corner differences, so they are
 * positive only when bottomRight has the larger x and the larger y.
 */
package unnamed;

public class Bounds {

    public Vector2 topLeft;
    public Vector2 bottomRight;

    public Bounds(Vector2 topLeft, Vector2 bottomRight) {
        this.topLeft = topLeft;
        this.bottomRight = bottomRight;
    }

    /**
     * Builds the far corner by adding the size to the origin. Example: (10, 20, 5, 8) gives
     * corners (10, 20) and (15, 28).
     */
    public Bounds(float topLeftX, float topLeftY, float width, float height) {
        topLeft = new Vector2(topLeftX, topLeftY);
        bottomRight = new Vector2(topLeftX + width, topLeftY + height);
    }

    public Vector2 getBottomLeft() {
        return new Vector2(topLeft.x, bottomRight.y);
    }

    public float getHeight() {
        return bottomRight.y - topLeft.y;
    }

    /**
     * Returns a new Bounds whose two corners each go through times with the same factor.
     */
    public Bounds scale(float scale) {
        return new Bounds(topLeft.times(scale), bottomRight.times(scale));
    }

    public float getWidth() {
        return bottomRight.x - topLeft.x;
    }

}
