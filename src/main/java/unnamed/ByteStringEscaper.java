/*
 * Turns bytes into printable, quote-safe text. escapeString encodes text as UTF-8, and
 * escapeByteString adapts a ByteString; both feed escapeBytes through the ByteSequence view, so
 * the escaping rules live in one loop. Printable ASCII passes through unchanged, control and quote
 * characters get backslash escapes, and every other byte becomes a three-digit octal escape.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.ByteString;

public abstract class ByteStringEscaper {

    /**
     * A read-only view of indexed bytes; escapeBytes calls only size and byteAt on it.
     */
    public interface ByteSequence {
        int size();

        byte byteAt(int index);
    }

    public static String escapeString(String source) {
        // Non-ASCII text comes out as one octal escape per UTF-8 byte, for example é becomes
        // \303\251.
        return escapeByteString(ByteString.copyFromUtf8(source));
    }

    public static String escapeBytes(ByteSequence input) {
        // The capacity is only a starting size, since each escaped byte adds two or four
        // characters.
        StringBuilder builder = new StringBuilder(input.size());
        for (int i = 0; i < input.size(); i++) {
            byte b = input.byteAt(i);
            switch (b) {
                // Java does not recognize \a or \v, apparently.
                case 0x07:
                    builder.append("\\a");
                    break;
                case '\b':
                    builder.append("\\b");
                    break;
                case '\f':
                    builder.append("\\f");
                    break;
                case '\n':
                    builder.append("\\n");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                case '\t':
                    builder.append("\\t");
                    break;
                case 0x0b:
                    builder.append("\\v");
                    break;
                case '\\':
                    builder.append("\\\\");
                    break;
                case '\'':
                    builder.append("\\\'");
                    break;
                case '"':
                    builder.append("\\\"");
                    break;
                default:
                    if (b >= 0x20 && b <= 0x7e) {
                        builder.append((char) b);
                    } else {
                        builder.append('\\');
                        // Bytes are signed, so 0x80 to 0xFF arrive negative, but the unsigned
                        // shift and the masks still give the right digits: 0x80 (-128) yields \200
                        // and 0xFF yields \377.
                        builder.append((char) ('0' + ((b >>> 6) & 3)));
                        builder.append((char) ('0' + ((b >>> 3) & 7)));
                        builder.append((char) ('0' + (b & 7)));
                    }
                    break;
            }
        }
        return builder.toString();
    }

    public static String escapeByteString(final ByteString input) {
        return escapeBytes(new ByteSequence() {
            @Override
            public byte byteAt(int index) {
                return input.byteAt(index);
            }

            @Override
            public int size() {
                return input.size();
            }
        });
    }

}
