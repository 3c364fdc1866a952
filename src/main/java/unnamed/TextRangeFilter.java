/*
 * Predicate that accepts or rejects the start-to-end span of a CharSequence.
 */
package unnamed;

public interface TextRangeFilter {
    boolean accept(CharSequence text, int start, int end);
}
