/*
 * Dex method-id entry built from a MethodRef, reported as TYPE_METHOD_ID_ITEM and labelled
 * proto_idx. Both its index lookup and its write step hand the reference's prototype on to the dex
 * file.
 */
package unnamed;

import com.android.dx.dex.file.ItemType;

public final class MethodProtoIdItem extends MemberIdItem {
    public MethodProtoIdItem(MethodRef methodRef) {
        super(methodRef);
    }

    @Override
    public void writeTo(com.android.dx.dex.file.a dexFile) {
        super.writeTo(dexFile);
        dexFile.o().s(getProto().getPrototype());
    }

    @Override
    public ItemType getItemType() {
        return ItemType.TYPE_METHOD_ID_ITEM;
    }

    @Override
    public int getIndex(com.android.dx.dex.file.a dexFile) {
        return dexFile.o().r(getProto().getPrototype());
    }

    @Override
    public String getFieldName() {
        return "proto_idx";
    }

    public MethodRef getProto() {
        // The cast holds because the only constructor takes a MethodRef.
        return (MethodRef) getReference();
    }
}
