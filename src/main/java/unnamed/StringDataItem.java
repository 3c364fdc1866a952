/*
 * Encodes one string constant as a dex string data item: a ULEB128 count of UTF-16 units, then the
 * string's encoded bytes, then a zero byte. Items sort by their constants' own comparison.
 */
package unnamed;

import com.android.dx.dex.file.ItemType;

public final class StringDataItem extends SectionItem {
    public final StringConstant source;

    public StringDataItem(StringConstant constant) {
        super(1, encodedSize(constant));
        this.source = constant;
    }

    public static int encodedSize(StringConstant constant) {
        // The size matches what writeContents emits: the prefix width, plus the UTF-8 byte count,
        // plus one for the trailing zero, so "abc" needs 1 + 3 + 1 = 5 bytes when its prefix fits
        // in one byte.
        return VarintWriter.varintSize(constant.getUtf16Size()) + constant.getUtf8Size() + 1;
    }

    @Override
    public int compareSameType(SectionItem other) {
        return this.source.compareWith(((StringDataItem) other).source);
    }

    @Override
    public void writeContents(com.android.dx.dex.file.a file, Assembler assembler) {
        ByteBlock bytes = this.source.getBytes();
        int utf16Size = this.source.getUtf16Size();
        // Annotation only labels the bytes; the written output is the same either way.
        if (assembler.isAnnotating()) {
            assembler.annotate(VarintWriter.varintSize(utf16Size), "utf16_size: " + HexFormatter.toHex(utf16Size));
            assembler.annotate(bytes.size() + 1, this.source.toHuman());
        }
        assembler.writeUleb128(utf16Size);
        assembler.write(bytes);
        assembler.writeByte(0);
    }

    @Override
    public String toHuman() {
        return this.source.toHuman();
    }

    @Override
    public ItemType itemType() {
        return ItemType.TYPE_STRING_DATA_ITEM;
    }

    @Override
    public void addContents(com.android.dx.dex.file.a file) {
    }
}
