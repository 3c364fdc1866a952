package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A corner size given in dp.
 */
public final class AbsoluteCornerSize implements ln0 {
	public final float size;

	/**
	 * Delegates to the primary constructor; the marker argument is ignored.
	 */
	public AbsoluteCornerSize(final float size, final DefaultConstructorMarker marker) {
		this(size);
	}

	/**
	 * @param size the corner size in [Dp].
	 */
	public AbsoluteCornerSize(final float size) {
		this.size = size;
	}

	/**
	 * Converts the size to pixels with the given density.
	 */
	@Override
	public float a(final long shapeSize, final DensityConverter density) {
		// The shape size is ignored, so the corner stays fixed whatever the shape's dimensions.
		return density.dpToPx(size);
	}

	public boolean equals(final Object other) {
		if (this == other) return true;
		if (!(other instanceof AbsoluteCornerSize)) return false;

		if (!DensityUtils.areEqual(size, ((AbsoluteCornerSize) other).size)) return false;

		return true;
	}

	/**
	 * Must agree with equals, which compares size through DensityUtils.
	 */
	public int hashCode() {
		return DensityUtils.hash(size);
	}

	public String toString() {
		return "CornerSize(size = " + size + ".dp)";
	}
}
