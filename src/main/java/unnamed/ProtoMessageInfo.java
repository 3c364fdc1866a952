/*
 * Holds a default message instance, its encoded info string and object array, and decodes a flags
 * value from the start of the string once in the constructor. getSyntax reads bit 0 of flags: set
 * gives PROTO2 and clear gives PROTO3. isMessageSetWireFormat reads bit 1.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.ProtoSyntax;

public final class ProtoMessageInfo implements ry3 {
    public final androidx.datastore.preferences.protobuf.w defaultInstance;
    public final String encodedInfo;
    public final Object[] objects;
    public final int flags;

    public ProtoMessageInfo(androidx.datastore.preferences.protobuf.w message, String info, Object[] objects) {
        super();
        this.defaultInstance = message;
        this.encodedInfo = info;
        this.objects = objects;
        int position = 1;
        // An empty info string makes charAt(0) throw StringIndexOutOfBoundsException.
        int current = info.charAt(0);
        // A first char below 0xD800 is the whole flags value, e.g. 0x0003 gives PROTO2 and
        // message-set format.
        if (current < 0xD800) {
            this.flags = current;
            return;
        }
        // Chars from 0xD800 up carry the flags in 13-bit chunks, the last chunk is a plain char
        int result = current & 0x1FFF;
        int shift = 13;
        while ((current = (int) info.charAt(position++)) >= 0xD800) {
            result |= (current & 0x1FFF) << shift;
            shift += 13;
        }
        // Example: chars 0xD801 then 0x0003 give result 1 and shift 13, then 1 | (3 << 13) =
        // 24577, so bit 0 is set and bit 1 is clear.
        this.flags = result | (current << shift);
    }

    public Object[] getObjects() {
        return this.objects;
    }

    public String getEncodedInfo() {
        return this.encodedInfo;
    }

    @Override
    public androidx.datastore.preferences.protobuf.w getDefaultInstance() {
        return this.defaultInstance;
    }

    @Override
    public ProtoSyntax getSyntax() {
        return (this.flags & 1) == 1 ? ProtoSyntax.PROTO2 : ProtoSyntax.PROTO3;
    }

    @Override
    public boolean isMessageSetWireFormat() {
        return (this.flags & 2) == 2;
    }
}
