package unnamed;

/**
 * Deletes a number of Unicode code points (not UTF-16 code units) surrounding the cursor or
 * selection. If there are fewer than the requested number of code points available, deletes fewer.
 */
public final class DeleteSurroundingCodePointsCommand implements EditCommand {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public DeleteSurroundingCodePointsCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;

        // Zero is allowed and deletes nothing on that side.
        if (lengthBeforeCursor < 0 || lengthAfterCursor < 0) {
            StringBuilder errorMessage = new StringBuilder("Expected lengthBeforeCursor and "
                    + "lengthAfterCursor to be non-negative, were ");
            errorMessage.append(lengthBeforeCursor);
            errorMessage.append(" and ");
            errorMessage.append(lengthAfterCursor);
            errorMessage.append(" respectively.");
            throw new IllegalArgumentException(errorMessage.toString());
        }
    }

    @Override
    public void applyTo(EditableText buffer) {
        // Strategy: remove the surrogate pair as a unit when deleting code points. i.e. when
        // given a `lengthBeforeCursor` or `lengthAfterCursor` value of 1, if the previous or next
        // code unit comprises a surrogate pair, then invalidate two characters instead of one, so
        // that the surrogate pair is not separated.
        int charactersBeforeCursor = 0;
        for (int i = 0; i < lengthBeforeCursor; i++) {
            // offset counts UTF-16 code units. With "a😀|" and lengthBeforeCursor 1, offset starts
            // at 1, the units at 1 and 2 form a pair, and offset becomes 2, so both halves of the
            // emoji are deleted.
            int offset = charactersBeforeCursor + 1;
            // Requiring selectionStart > offset keeps the index selectionStart - offset - 1 at 0
            // or above.
            if (buffer.getSelectionStart() > offset && SurrogatePairs.isSurrogatePair(
                    buffer.charAt(buffer.getSelectionStart() - offset - 1),
                    buffer.charAt(buffer.getSelectionStart() - offset))
            ) {
                offset++;
            }
            charactersBeforeCursor = offset;
            // Stops at the start of the buffer, so fewer code points than requested are deleted.
            if (charactersBeforeCursor == buffer.getSelectionStart()) {
                break;
            }
        }

        int charactersAfterCursor = 0;
        for (int i = 0; i < lengthAfterCursor; i++) {
            int offset = charactersAfterCursor + 1;
            // Requiring the position to be below length keeps both charAt indexes inside the
            // buffer.
            if (buffer.getSelectionEnd() + offset < buffer.getLength() && SurrogatePairs.isSurrogatePair(
                    buffer.charAt(buffer.getSelectionEnd() + offset - 1),
                    buffer.charAt(buffer.getSelectionEnd() + offset))
            ) {
                offset++;
            }
            charactersAfterCursor = offset;
            // Stops at the end of the buffer.
            if (buffer.getSelectionEnd() + charactersAfterCursor == buffer.getLength()) {
                break;
            }
        }
        // The text after the selection is deleted first. This does not move selectionStart, so the
        // second delete still uses valid offsets.
        buffer.delete(
                /* start = */ buffer.getSelectionEnd(),
                /* end = */ buffer.getSelectionEnd() + charactersAfterCursor
        );
        buffer.delete(
                /* start = */ buffer.getSelectionStart() - charactersBeforeCursor,
                /* end = */ buffer.getSelectionStart()
        );
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeleteSurroundingCodePointsCommand)) {
            return false;
        }
        if (lengthBeforeCursor != ((DeleteSurroundingCodePointsCommand) other).lengthBeforeCursor) {
            return false;
        }
        return lengthAfterCursor == ((DeleteSurroundingCodePointsCommand) other).lengthAfterCursor;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal commands have equal hashes.
        return (lengthBeforeCursor * 31) + lengthAfterCursor;
    }

    @Override
    public String toString() {
        StringBuilder commandDescription = new StringBuilder("DeleteSurroundingTextInCodePointsCommand(");
        commandDescription.append("lengthBeforeCursor=");
        commandDescription.append(lengthBeforeCursor);
        commandDescription.append(", ");
        commandDescription.append("lengthAfterCursor=");
        commandDescription.append(lengthAfterCursor);
        commandDescription.append(')');
        return commandDescription.toString();
    }
}
