/*
 * Builds a border stroke of the given width, painted with one solid color.
 */
package unnamed;

public abstract class BorderStrokeKt {
	public static final BorderStroke border(float width, long color) {
		return new BorderStroke(width, new SolidColorBrush(color, null));
	}
}
