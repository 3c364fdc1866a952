package unnamed;

/**
 * Provides the item type for each position.
 */
public interface ItemTypeSource {

    /**
     * Returns the item type at given index.
     * @param index index into data set
     * @return type of item
     */
    ValueType getType(int index);

    /**
     * Returns the number of items in the data set.
     * @return number of items
     */
    int size();
}
