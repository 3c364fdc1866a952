/*
 * Gives the item, and its integer type, found at a given index.
 */
package unnamed;

public interface IndexedAccessor {
    int getItemType(int index);

    Object getItem(int index);
}
