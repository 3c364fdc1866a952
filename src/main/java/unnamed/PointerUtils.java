/*
 * Packs a pointer event's x and y position into one long through FloatPacker.
 */
package unnamed;

public abstract class PointerUtils {
    public static final long packOffset(PointerEvent event) {
        return FloatPacker.packFloats(event.getPosition().getX(), event.getPosition().getY());
    }
}
