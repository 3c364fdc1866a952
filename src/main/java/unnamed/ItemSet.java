/*
 * Holds a copy of an item array plus an IndexArray given each item's key by position. Equality and
 * hashing compare only the items, element by element.
 */
package unnamed;

import java.util.Arrays;

public final class ItemSet {
  public final Item[] items;
  public final IndexArray itemIndex;

  /**
   * Creates a new item set.
   *
   * @param items the items to store
   */
  public ItemSet(Item[] items) {
    // Copying the array keeps later changes to the caller's array out of this set, though the
    // items themselves are shared. A null element fails when its key is read.
    this.items = items.clone();
    this.itemIndex = new IndexArray(items.length);
    for (int i = 0; i < items.length; i++) {
      itemIndex.set(i, items[i].key);
    }
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ItemSet && Arrays.equals(((ItemSet) o).items, items);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(items);
  }

  @Override
  public String toString() {
    // Items joined by commas; an empty set gives an empty string.
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < items.length; i++) {
      if (i > 0) {
        b.append(", ");
      }
      b.append(items[i]);
    }
    return b.toString();
  }
}
