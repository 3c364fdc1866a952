/*
 * Cache key for a span of text; a negative start acts as a wildcard that matches any start with
 * the same text and end.
 */
package unnamed;

import android.text.TextUtils;

public class TextCacheKey implements TextKey {

    public String text;

    public int startIndex;

    public int endIndex;

    public TextCacheKey(
            String text, int startIndex, int endIndex) {
        this.text = text;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof TextCacheKey)) {
            return false;
        }
        final TextCacheKey k2 = (TextCacheKey) obj;
        // a negative start index on either side means it is not compared
        if (startIndex < 0 || k2.startIndex < 0) {
            // Example: ("ab", -1, 5) equals ("ab", 2, 5), but ("ab", 2, 5) does not equal ("ab",
            // 3, 5).
            return TextUtils.equals(text, k2.text) && endIndex == k2.endIndex;
        }
        return TextUtils.equals(text, k2.text)
                && startIndex == k2.startIndex
                && endIndex == k2.endIndex;
    }

    @Override
    public int hashCode() {
        // Leaves startIndex out so that keys equal under the wildcard rule above always land on
        // the same hash.
        return ObjectUtils.hashOf(text, endIndex);
    }
}
