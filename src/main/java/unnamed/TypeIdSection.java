/*
 * Writes a dex type_id_item as a single 4-byte int. addContents passes the type's descriptor to
 * dexFile.r().t. writeTo later gets the int it writes from file.r().s for that same descriptor.
 */
package unnamed;

import com.android.dx.dex.file.DexFile;
import com.android.dx.dex.file.ItemType;

/**
 * {@code .dex} file type_id_item, written as the index of the type's descriptor string.
 */
public final class TypeIdSection extends IndexedItem {
    public TypeIdSection(FieldReference type) {
        super(type);
    }

    @Override
    public void addContents(DexFile dexFile) {
        dexFile.r().t(getReference().getDescriptor());
    }

    @Override
    public ItemType getItemType() {
        return ItemType.TYPE_TYPE_ID_ITEM;
    }

    @Override
    public int writeSize() {
        // Matches the single writeInt in writeTo.
        return 4;
    }

    @Override
    public void writeTo(DexFile file, Writer2 out) {
        StringConstant type = getReference().getDescriptor();
        int idx = file.r().s(type);

        // Annotations are added only when the output collects them. The zero-width entry labels
        // the item, and the 4-byte entry covers the index written below, shown in hex.
        if (out.annotates()) {
            out.annotate(0, getIndexString() + ' ' + type.toHuman());
            out.annotate(4, "  descriptor_idx: " + HexFormatter.toHex(idx));
        }
        out.writeInt(idx);
    }
}
