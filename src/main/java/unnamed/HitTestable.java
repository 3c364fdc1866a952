package unnamed;

public interface HitTestable {
    void setState(Path2 path, boolean target);

    /**
     * Receives the path to test along with the touch point.
     */
    boolean hitTest(float touchX, float touchY, Path2 path, boolean selected);

    float getLength();
}
