/*
 * Treats an int array as a packed bit set: bit i lives in word i >> 5 at position i & 31, so index
 * 37 is bit 5 of word 1.
 */
package unnamed;

public abstract class BitArrays {

    public static boolean getBit(int[] bits, int index) {
        return (bits[index >> 5] & (1 << (index & 31))) != 0;
    }

    public static void clearBit(int[] bits, int index) {
        int wordIndex = index >> 5;
        bits[wordIndex] = bits[wordIndex] & (~(1 << (index & 31)));
    }

    public static void setBit(int[] bits, int index) {
        int wordIndex = index >> 5;
        bits[wordIndex] = (1 << (index & 31)) | bits[wordIndex];
    }

    // Position of the lowest set bit at or above fromBit in word, or -1 if none.
    public static int lowestSetBitFrom(int word, int fromBit) {
        // The mask ~((1 << fromBit) - 1) clears bits below fromBit; with fromBit 0 the whole word
        // is kept, and an all-zero result gives 32.
        int trailingZeros = Integer.numberOfTrailingZeros(word & (~((1 << fromBit) - 1)));
        if (trailingZeros == 32) {
            return -1;
        }
        return trailingZeros;
    }

    public static int nextSetBit(int[] bits, int fromIndex) {
        int length = bits.length;
        int bitInWord = fromIndex & 31;
        for (int wordIndex = fromIndex >> 5; wordIndex < length; wordIndex++) {
            int word = bits[wordIndex];
            if (word != 0) {
                int lowestBit = lowestSetBitFrom(word, bitInWord);
                if (lowestBit >= 0) {
                    return (wordIndex << 5) + lowestBit;
                }
            }
            // Only the first word is masked by fromIndex; later words are searched from bit 0.
            bitInWord = 0;
        }
        return -1;
    }

    public static int[] newBitSet(int size) {
        // Rounds up to whole words, so 33 bits need 2 ints.
        return new int[(size + 31) >> 5];
    }
}
