/*
 * Packs three small ints into one int at bits 0, 8 and 16 and reads each back with a shift and an
 * 0xFF mask.
 */
package unnamed;

public abstract class PackedTriple {
    public static final int packChecked(int first, int second, int third) {
        return pack(first, second, third);
    }

    public static final int unpackFirst(int value) {
        return lowByte(value);
    }

    public static final int unpackSecond(int value) {
        return middleByte(value);
    }

    public static final int unpackThird(int value) {
        return highByte(value);
    }

    public static final int pack(int first, int second, int third) {
        // Inputs are not masked, so each must lie in 0..255 to come back intact. Example: pack(1,
        // 2, 3) = 1 + 512 + 196608 = 197121, and middleByte gives (197121 >> 8) & 0xFF = 770 &
        // 0xFF = 2.
        return first | second << 8 | third << 16;
    }

    public static final int lowByte(int packed) {
        return packed & 0xFF;
    }

    public static final int middleByte(int packed) {
        return (packed >> 8) & 0xFF;
    }

    public static final int highByte(int packed) {
        return (packed >> 16) & 0xFF;
    }
}
