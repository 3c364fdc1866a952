/*
 * Storage contract for BabyProfile records addressed by integer index, with byte writes, list
 * views, and add, update and remove.
 */
package unnamed;

import java.util.List;

public interface ItemStore2 {

    void writeBytes(int index, byte[] bytes);

    BabyProfile getItem(int index);

    List getItems();

    List getSnapshot();

    BabyProfile getItemAt(int index);

    void remove(BabyProfile babyProfile);

    long add(BabyProfile babyProfile);

    void update(BabyProfile babyProfile);
}
