package unnamed;

/**
 * Version made of numeric components. Versions compare component by component, and when one is a
 * prefix of the other, the longer version is greater.
 */
public class Version implements Comparable {

    public final long[] parts;

    /**
     * The array is stored as given, and trailing zeros are kept here.
     */
    public Version(long[] parts) {
        this.parts = parts;
    }

    /**
     * Parses the given text and creates a new instance of the class corresponding to it. The text
     * is expected to contain one or more series of digits as separated by any number of other
     * characters; e.g., "1.2.44234.14.2". The numeric series are then used as the version number
     * components. Note that the number components must be numeric; any alphabetic characters present
     * in the text will be considered separators. Trailing zero components are dropped.
     *
     * @param text the text to be parsed, may be null or empty
     */
    public static Version parse(String text) {
        long[] parts;

        if (text == null) {
            parts = new long[0];
        } else {
            // Splitting on runs of non-digits leaves an empty first token when the text starts
            // with one. For example, "v1.2" gives "", "1", "2".
            String[] tokens = text.split("[^0-9]+");
            parts = new long[tokens.length];

            int count = 0;
            for (String token : tokens) {
                if (!token.isEmpty()) {
                    // Parsing throws NumberFormatException for a component beyond the long range.
                    parts[count++] = Long.parseLong(token);
                }
            }

            // strip trailing zeros
            while (--count >= 0 && parts[count] <= 0) {
            }
            long[] buffer = new long[count + 1];

            System.arraycopy(parts, 0, buffer, 0, buffer.length);
            parts = buffer;
        }

        return new Version(parts);
    }

    public final int compareLong(long v1, long v2) {
        return (v1 < v2) ? -1 : ((v1 > v2) ? 1 : 0);
    }

    public int compareVersions(Version other) {
        for (int i = 0; i < parts.length && i < other.parts.length; i++) {
            int compare = compareLong(parts[i], other.parts[i]);
            if (compare != 0) return compare;
        }
        // With parsed input, "1.0" equals "1" because trailing zeros were stripped.
        return compareLong(parts.length, other.parts.length);
    }

    @Override
    public int compareTo(Object object) {
        return compareVersions((Version) object);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || !(object instanceof Version)) return false;
        return compareVersions((Version) object) == 0;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Equal versions have identical parts, so the hash stays consistent with equals.
        for (long part : parts) result = 92821 * result + (int) part;
        return result;
    }

    /**
     * Returns a dot-separated version string representation of this version object.
     */
    @Override
    public String toString() {
        // An empty version prints as "0".
        if (parts.length == 0) return "0";
        StringBuilder str = new StringBuilder();
        str.append(parts[0]);
        for (int i = 1; i < parts.length; i++) str.append('.').append(parts[i]);
        return str.toString();
    }
}
