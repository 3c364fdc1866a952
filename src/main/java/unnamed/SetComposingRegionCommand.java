/*
 * Edit command that replaces any active composition with one over a clamped, ordered range in the
 * buffer; equality and hashing use only start and end.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class SetComposingRegionCommand implements Command {

    public final int start;
    public final int end;

    public SetComposingRegionCommand(final int start, final int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public void apply(final EditableText buffer) {
        // Committing first means an existing composition ends even when the new range turns out
        // empty.
        if (buffer.hasComposition()) {
            buffer.commitComposition();
        }
        // Both ends are clamped to 0..length. With length 5, start 7 and end -2 become 5 and 0,
        // and the swap below sets the composition to 0..5.
        final int n = RangesKt.coerceIn(this.start, 0, buffer.getLength());
        final int n2 = RangesKt.coerceIn(this.end, 0, buffer.getLength());
        // Ends that are equal after clamping, such as 3 and 3, set no composition at all.
        if (n != n2) {
            if (n < n2) {
                buffer.setComposition(n, n2);
            } else {
                buffer.setComposition(n2, n);
            }
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof SetComposingRegionCommand)) return false;
        SetComposingRegionCommand other = (SetComposingRegionCommand) object;
        return start == other.start && end == other.end;
    }

    @Override
    public int hashCode() {
        // Mixes both fields, so (1,2) hashes to 33 and (2,1) to 63, consistent with equals.
        return 31 * start + end;
    }

    @Override
    public String toString() {
        return "SetComposingRegionCommand(start=" + start + ", end=" + end + ')';
    }
}
