/*
 * Base key frame holding a public capacity, contributing no keys.
 */
package unnamed;

import java.util.HashSet;

public abstract class AbstractCapacitySet extends BaseKeyFrame {
    public int capacity = BaseKeyFrame.DEFAULT_VALUE;

    @Override
    public void collectKeys(HashSet keySet) {}
}
