/*
 * Extends ComparableRange with a membership test for one Comparable value.
 */
package unnamed;

public interface ComparableContainer extends ComparableRange {
    boolean contains(Comparable value);
}
