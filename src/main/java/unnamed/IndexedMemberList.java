/*
 * Numbers a section's member items in iteration order, from 0 to size minus 1, after rejecting
 * more than 65536 items with a DexException that says methods for a MethodIdList and fields
 * otherwise.
 */
package unnamed;

import com.android.dx.dex.file.DexFile;
import com.android.dx.util.DexException;

public abstract class IndexedMemberList extends DexSection {
    public IndexedMemberList(String canonicalName, DexFile builder) {
        super(canonicalName, builder, 4);
    }

    @Override
    public void assignIndices() {
        if (items().size() > 65536) {
            throw new DexException("Too many " + (this instanceof MethodIdList ? "methods" : "fields") + ": " + items().size() + "; max is 65536");
        }
        int index = 0;
        for (ItemSection item : items()) {
            ((IndexedMemberItem) item).setIndex(index);
            index++;
        }
    }
}
