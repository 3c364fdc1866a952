/*
 * Builds a one-line description of a file event: the file path, then " -> " and a second path when
 * one is given, then ": " and a reason when one is given.
 */
package unnamed;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public abstract class FileChangeFormatter {
    public static final String describe(File file, File otherFile, String reason) {
        return buildMessage(file, otherFile, reason);
    }

    public static final String buildMessage(File file, File otherFile, String reason) {
        // For files a and b with reason "exists", the result is "a -> b: exists"; with both
        // optional parts null it is just "a".
        StringBuilder builder = new StringBuilder(file.toString());
        if (otherFile != null) {
            builder.append(" -> " + otherFile);
        }
        if (reason != null) {
            builder.append(": " + reason);
        }
        String message = builder.toString();
        Intrinsics.checkNotNullExpressionValue(message, "toString(...)");
        return message;
    }
}
