/*
 * Describes a dx indexed item of type TYPE_FIELD_ID_ITEM with the key name type_idx, built around
 * a Block. Writing emits the base item first and then the Block's type through out.s().
 */
package unnamed;

import com.android.dx.dex.file.ItemType;
import com.android.dx.dex.file.a;

/**
 * An indexed type identifier field item.
 */
public final class TypeIdFieldItem extends IndexedItem {
    public TypeIdFieldItem(Block field) {
        super(field);
    }

    @Override
    public void writeTo(a out) {
        super.writeTo(out);
        out.s().v(getItem().getType());
    }

    @Override
    public ItemType getItemType() {
        return ItemType.TYPE_FIELD_ID_ITEM;
    }

    @Override
    public int getTypeIndex(a out) {
        return out.s().t(getItem().getType());
    }

    public Block getItem() {
        return (Block) getIndexedValue();
    }

    @Override
    public String getKeyName() {
        return "type_idx";
    }
}
