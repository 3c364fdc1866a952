/*
 * Writes ints seven bits per byte, low group first, with the high bit set on every byte but the
 * last; varintSize gives the byte count of the unsigned form.
 */
package unnamed;

/**
 * LEB128 (variable-length) integer encoding helpers.
 */
public abstract class VarintWriter {
    public static int varintSize(int i) {
        int i2 = 1;
        while (true) {
            i >>>= 7;
            if (i == 0) {
                return i2;
            }
            i2++;
        }
    }

    public static void writeSignedVarint(ByteOutput outputTarget, int v) {
        int v0 = v;
        int v1 = v >> 7;
        // sign fill expected once all significant bits are written
        int end = (-2147483648 & v) == 0 ? 0 : -1;
        boolean hasMore = true;
        while (hasMore) {
            // Stops once the rest is pure sign fill and bit 6 of this group matches it: 64 needs
            // 0xC0 0x00, while -1 needs only 0x7F.
            hasMore = v1 != end || (v1 & 1) != (v0 >> 6 & 1);

            outputTarget.writeByte((byte) ((hasMore ? 128 : 0) | (v0 & 127)));

            v0 = v1;
            v1 = v1 >> 7;
        }
    }

    public static void writeVarint(ByteOutput target, int v) {
        while (true) {
            int v0 = v;
            v = v >>> 7;
            if (v == 0) {
                // For 300 the loop writes 0xAC, then 0x02 here.
                target.writeByte((byte) (v0 & 127));
                return;
            }

            target.writeByte((byte) (0x80 | (v0 & 127)));
        }
    }
}
