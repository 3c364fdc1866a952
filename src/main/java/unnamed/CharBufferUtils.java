package unnamed;

public abstract class CharBufferUtils {
    /**
     * Copies characters from a string to a destination character array.
     */
    public static final void copyChars(String source, char[] destination, int offset) {
        CharBufferUtils.copyStringChars(source, destination, offset);
    }

    /**
     * Copies the whole string into the destination array, starting at the given offset.
     */
    public static final void copyStringChars(String source, char[] destination, int offset) {
        // Copies all of source, so destination needs source.length() slots from offset. A null
        // source throws here.
        source.getChars(0, source.length(), destination, offset);
    }
}
