/*
 * Supplies the ListItem at a given index on demand.
 */
package unnamed;

public interface ItemFactory {

    ListItem getItem(int index);
}
