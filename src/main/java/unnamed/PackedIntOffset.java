/*
 * Holds a 2D integer offset as one long, with x read from the high 32 bits and y from the low 32
 * bits. The static *_impl methods work on the raw long, so callers can avoid boxing. Instances
 * only wrap that value and delegate equals, hashCode and toString to those methods. Zero is
 * computed once, from packOffset(0, 0).
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PackedIntOffset {

	public final long packedValue;

	static {
		Companion = new Companion(null);
		long zero = PackedIntOffsetKt.packOffset(0, 0);
		Zero = zero;
	}

	public static final long Zero;
	public static final PackedIntOffset.Companion Companion;

	public PackedIntOffset(long value) {
		this.packedValue = value;
	}

	public static final long zeroValue() {
		return Zero;
	}

	public static final PackedIntOffset box_impl(long value) {
		return new PackedIntOffset(value);
	}

	public static final int component1_impl(long value) {
		return getX_impl(value);
	}

	public static final int component2_impl(long value) {
		return getY_impl(value);
	}

	public static long constructor_impl(long value) {
		return value;
	}

	public static boolean equals_impl(long value, Object other) {
		// Equal only to another wrapper holding the same long; a raw Long never matches.
		return other instanceof PackedIntOffset && value == ((PackedIntOffset) other).unbox_impl();
	}

	public static final boolean equals_impl0(long first, long second) {
		return first == second;
	}

	public static final int getX_impl(long value) {
		return (int)(value >> 32);
	}

	public static final int getY_impl(long value) {
		// The cast keeps the low word's sign: 0x00000003FFFFFFFF gives x 3 and y -1.
		return (int)(value & 0xFFFFFFFFL);
	}

	public static int hashCode_impl(long value) {
		return Long.hashCode(value);
	}

	public static final long pack(long value, int x, int y) {
		return PackedIntOffsetKt.packOffset(x, y);
	}

	public static long pack$default(long value, int x, int y, int mask, Object marker) {
		// Bit 1 of mask keeps the current x and bit 2 keeps the current y. For example, mask 2
		// with x 7 yields (7, current y).
		if ((mask & 1) != 0) {
			x = getX_impl(value);
		}

		if ((mask & 2) != 0) {
			y = getY_impl(value);
		}

		return pack(value, x, y);
	}

	public static String toString_impl(long value) {
		StringBuilder builder = (new StringBuilder()).append('(');
		return builder.append(getX_impl(value)).append(", ").append(getY_impl(value)).append(')').toString();
	}

	@Override
	public boolean equals(Object other) {
		return equals_impl(this.packedValue, other);
	}

	@Override
	public int hashCode() {
		return hashCode_impl(this.packedValue);
	}

	public final long unbox_impl() {
		return this.packedValue;
	}

	@Override
	public String toString() {
		return toString_impl(this.packedValue);
	}

	public static final class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public final long getZero() {
			return PackedIntOffset.zeroValue();
		}
	}
}
