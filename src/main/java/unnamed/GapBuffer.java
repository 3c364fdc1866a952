/*
 * Gap buffer of chars: the array holds text before gapStart and after gapEnd, and the slots
 * between form the gap where edits go. replace grows the array when needed, moves the gap so it
 * covers the range being replaced, then copies the new text into the start of the gap. charAt and
 * appendTo map logical positions around the gap, and size is the array length minus the gap;
 * length tracks buffer.length.
 */
package unnamed;

import kotlin.collections.ArraysKt;

public final class GapBuffer {
    public int length;
    public char[] buffer;
    public int gapStart;
    public int gapEnd;

    public GapBuffer(char[] initialData, int gapStart, int gapEnd) {
        this.length = initialData.length;
        this.buffer = initialData;
        this.gapStart = gapStart;
        this.gapEnd = gapEnd;
    }

    public int gapSize() {
        return gapEnd - gapStart;
    }

    public void moveGap(int start, int end) {
        if (start < gapStart && end <= gapStart) {
            // Move the section between end and gapStart to the right side of the gap
            int difference = gapStart - end;
            char[] tempBuffer = buffer;
            // Example: gap 10..15, range 4..6: chars 6..10 move to 11..15, leaving gap 4..11,
            // which swallows the replaced chars 4..6.
            ArraysKt.copyInto(tempBuffer, tempBuffer, gapEnd - difference, end, gapStart);
            int newGapStart = start;
            gapEnd -= difference;
            gapStart = newGapStart;
        } else if (start < gapStart && end >= gapStart) {
            // Gap needs to cover the chunk between start and end
            gapEnd = end + gapSize();
            gapStart = start;
        } else {
            // Gap needs to move until the start
            start += gapSize();
            end += gapSize();
            char[] tempBuffer = buffer;
            ArraysKt.copyInto(tempBuffer, tempBuffer, gapStart, gapEnd, start);
            gapStart += start - gapEnd;
            gapEnd = end;
        }
    }

    public char charAt(int index) {
        // Indexes at or past gapStart skip the gap; with gap 10..15, index 12 reads slot 17.
        return index < gapStart ? buffer[index] : buffer[index - gapStart + gapEnd];
    }

    public int size() {
        return length - gapSize();
    }

    public void ensureCapacity(int minCapacity) {
        if (minCapacity <= gapSize()) {
            return;
        }
        // Doubles the array until the added room covers the shortfall; e.g. length 16, gap 2, need
        // 20: shortfall 18, 32 adds only 16, so 64 is used.
        int newSize = minCapacity - gapSize();

        int multiplier = length;
        int charsAdded;
        do {
            multiplier *= 2;
            charsAdded = multiplier - length;
        } while (charsAdded < newSize);

        char[] newBuffer = new char[multiplier];
        ArraysKt.copyInto(buffer, newBuffer, 0, 0, gapStart);
        // The tail after the gap keeps its size and is copied to the end of the new array, so all
        // added room joins the gap.
        int newGapEnd = multiplier - (length - gapEnd);
        ArraysKt.copyInto(buffer, newBuffer, newGapEnd, gapEnd, length);

        buffer = newBuffer;
        length = multiplier;
        gapEnd = newGapEnd;
    }

    public void replace(int start, int end, String text) {
        // Room is needed only for net growth; a replacement that is not longer than the range asks
        // for at most zero and returns at once.
        ensureCapacity(text.length() - (end - start));
        moveGap(start, end);
        CharBufferUtils.copyChars(
                text, buffer, gapStart);
        // Advancing gapStart past the copied text makes it content; the replaced range stays
        // inside the gap.
        gapStart += text.length();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        appendTo(builder);
        return builder.toString();
    }

    public void appendTo(StringBuilder builder) {
        builder.append(buffer, 0, gapStart);
        builder.append(buffer, gapEnd, length - gapEnd);
    }
}
