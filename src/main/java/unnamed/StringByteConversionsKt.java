/*
 * Converts a String to UTF-8 bytes and back, always with UTF-8, so results do not depend on the
 * platform's default charset.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class StringByteConversionsKt {
    public static final byte[] toUtf8Bytes(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        byte[] bytes = str.getBytes(kotlin.text.Charsets.UTF_8);
        // Only a null check on the returned array. The string is a label for the failure message.
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }

    public static final String fromUtf8Bytes(byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "<this>");
        // Byte sequences that are not valid UTF-8 are decoded to the replacement character rather
        // than raising an error.
        return new String(bytes, kotlin.text.Charsets.UTF_8);
    }
}
