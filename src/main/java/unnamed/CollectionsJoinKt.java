/*
 * Joins list elements into text and copies a list into a hash set, for callers that pass optional
 * arguments through a bit mask. joinToString$default fills in defaults for the arguments the mask
 * flags, then calls joinToString. joinToString runs joinTo over a new StringBuilder, and joinTo
 * writes each element through appendElement.
 */
package unnamed;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function1;

public abstract class CollectionsJoinKt {
    public static final <T> String joinToString(List<? extends T> $this$joinToString,
                                                 CharSequence separator, CharSequence prefix,
                                                 CharSequence postfix, int limit,
                                                 CharSequence truncated,
                                                 Function1 transform) {
        return ((StringBuilder) joinTo(
                $this$joinToString,
                (Appendable) (new StringBuilder()),
                separator,
                prefix,
                postfix,
                limit,
                truncated,
                transform
        )).toString();
    }

    /**
     * Each set mask bit replaces one argument: 1 separator ", ", 2 an empty prefix, 4 an empty
     * postfix, 8 limit -1, 16 truncated "...", 32 transform null; marker is not read.
     */
    public static String joinToString$default(List $this$joinToString,
                                              CharSequence separator, CharSequence prefix,
                                              CharSequence postfix, int limit,
                                              CharSequence truncated,
                                              Function1 transform, int mask,
                                              Object marker) {
        if ((mask & 1) != 0) {
            separator = (CharSequence) ", ";
        }

        if ((mask & 2) != 0) {
            prefix = (CharSequence) "";
        }

        if ((mask & 4) != 0) {
            postfix = (CharSequence) "";
        }

        if ((mask & 8) != 0) {
            limit = -1;
        }

        if ((mask & 16) != 0) {
            truncated = (CharSequence) "...";
        }

        if ((mask & 32) != 0) {
            transform = null;
        }

        return joinToString(
                $this$joinToString,
                separator,
                prefix,
                postfix,
                limit,
                truncated,
                transform
        );
    }

    /**
     * Writes the prefix, up to limit elements with separators, then truncated if the limit cut the
     * list, then the postfix; a negative limit means no cut. Example: [a, b, c] with limit 2 and
     * the defaults gives "a, b, ...", because the separator is appended before the limit check. An
     * empty list yields just the prefix and postfix.
     */
    public static final <T, A extends Appendable> A joinTo(
            List<? extends T> $this$joinTo, A buffer,
            CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit,
            CharSequence truncated, Function1 transform
    ) {
        try {
            buffer.append(prefix);
            int count = 0;

            int size = $this$joinTo.size();
            for (int index = 0; index < size; index++) {
                Object element = $this$joinTo.get(index);

                if (++count > 1) {
                    buffer.append(separator);
                }

                if (limit >= 0 && count > limit) {
                    break;
                }

                appendElement(buffer, element, transform);
            }

            // count exceeds limit only if the loop broke early, so a list of exactly limit
            // elements gets no truncation marker.
            if (limit >= 0 && count > limit) {
                buffer.append(truncated);
            }

            buffer.append(postfix);
            return buffer;
        } catch (Throwable throwable) {
            // Appendable.append declares IOException, and any throwable is rethrown as is, without
            // wrapping.
            throw sneakyThrow(throwable);
        }
    }

    public static final <T> Set<T> toHashSet(List<? extends T> $this$toHashSet) {
        // The set is presized to the list length; duplicates collapse, so the set may end up
        // smaller than the list.
        Set<T> destination = new HashSet<>($this$toHashSet.size());

        int size = $this$toHashSet.size();
        for (int index = 0; index < size; index++) {
            destination.add($this$toHashSet.get(index));
        }

        return destination;
    }

    public static final void appendElement(
            Appendable $this$appendElement,
            Object element, Function1 transform
    ) throws IOException {
        // A transform's result must be a CharSequence or the cast throws. Without a transform, a
        // Character is appended as a single char, a CharSequence or null is passed through as
        // given (Appendable writes "null" for null), and any other object goes through
        // String.valueOf.
        if (transform != null) {
            $this$appendElement.append((CharSequence) transform.invoke(element));
        } else {
            if (element != null) {
                if (!(element instanceof CharSequence)) {
                    if (element instanceof Character) {
                        $this$appendElement.append(((Character) element).charValue());
                        return;
                    }

                    $this$appendElement.append((CharSequence) String.valueOf(element));
                    return;
                }
            }

            $this$appendElement.append((CharSequence) element);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
