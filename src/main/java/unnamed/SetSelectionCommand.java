/*
 * Edit command that sets a buffer's selection from a start and an end, clamped to the buffer and
 * applied in ascending order. It is a value type, with equality and hashing on both ends.
 */
package unnamed;

public final class SetSelectionCommand implements EditCommand {
    public final int end;
    public final int start;

    public SetSelectionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public void apply(EditableText buffer) {
        // Both ends are clamped to 0..length. Example: start -3 and end 50 on a 10-character
        // buffer give 0 and 10.
        int clampedStart = NumberUtils.clamp(this.start, 0, buffer.getLength());
        int clampedEnd = NumberUtils.clamp(this.end, 0, buffer.getLength());
        // Reversed ends are swapped, so (8, 2) selects 2 to 8. Equal ends give a collapsed
        // selection.
        if (clampedStart < clampedEnd) {
            buffer.setSelection(clampedStart, clampedEnd);
        } else {
            buffer.setSelection(clampedEnd, clampedStart);
        }

    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SetSelectionCommand)) {
            return false;
        } else {
            SetSelectionCommand command = (SetSelectionCommand) other;
            return this.start != command.start ? false : this.end == command.end;
        }
    }

    @Override
    public int hashCode() {
        // Example: (2, 5) hashes to 2 * 31 + 5 = 67.
        return this.start * 31 + this.end;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SetSelectionCommand(start=");
        builder.append(this.start);
        builder.append(", end=");
        builder.append(this.end);
        builder.append(')');
        return builder.toString();
    }
}
