/*
 * A dex section that always holds the same single item, given index 0 when the section is built.
 * Since the list never changes, prepare has nothing to do.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class DexSectionItems extends DexSection {
    public final List items;

    public DexSectionItems(com.android.dx.dex.file.a file) {
        super((String) null, file, 4);
        IndexedDexItem item = new SingleDexItem();
        item.setIndex(0);
        items = Collections.singletonList(item);
    }

    @Override
    public void prepare() {
    }

    @Override
    public Collection getItems() {
        return this.items;
    }
}
