/*
 * Computes horizontal cursor positions in an Android text Layout and corrects the positions at
 * wrapped-line boundaries inside mixed-direction text. The constructor splits the text at newline
 * characters and records each paragraph's exclusive end offset in lineEnds. getBidi builds and
 * caches a java.text.Bidi per paragraph on first use. For an offset at the start or end of a
 * wrapped line, getCursorHorizontal combines findLineIndex, isRtlLine, trimTrailingWhitespace and
 * getBidi to decide which line edge or neighbouring run edge the cursor belongs to. A "line" index
 * into lineEnds means a paragraph, while calls on the layout take visual line numbers.
 */
package unnamed;

import android.text.Layout;
import android.text.TextUtils;

import java.text.Bidi;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class LayoutBidiHelper {

    public final Layout layout;
    /**
     * Ascending end offsets, one per paragraph, each just past its newline or at the text length
     * for the last paragraph; the list always has at least one entry.
     */
    public final List<Integer> lineEnds;
    public final List<Bidi> bidiRuns;
    /**
     * A separate flag is needed because null is a valid cached result in bidiRuns, meaning no Bidi
     * was required or it had a single run.
     */
    public final boolean[] bidiComputed;
    /**
     * Scratch buffer shared between getBidi calls; it is replaced when a paragraph is longer than
     * it.
     */
    public char[] charBuffer;
    /**
     * Counts paragraphs, not layout lines.
     */
    public final int lineCount;

    public LayoutBidiHelper(Layout layout) {
        this.layout = layout;
        int end = 0;
        this.lineEnds = new ArrayList<>();
        // Example: "ab\ncd" gives ends 3 and 5, "ab\n" gives only 3, and empty text gives a single
        // end of 0, since the do-while always adds one entry.
        do {
            end = kotlin.text.StringsKt.indexOf(layout.getText(), '\n', end, false);
            if (end < 0) {
                end = layout.getText().length();
            } else {
                ++end;
            }
            this.lineEnds.add(end);
        } while(end < layout.getText().length());

        // Prefilled with nulls so getBidi can set any paragraph index directly.
        ArrayList<Bidi> arrayElements = new ArrayList<Bidi>(this.lineEnds.size());
        for(int i = 0; i < this.lineEnds.size(); ++i) {
            arrayElements.add(null);
        }
        this.bidiRuns = arrayElements;
        this.bidiComputed = new boolean[this.lineEnds.size()];
        this.lineCount = this.lineEnds.size();
    }


    public final Bidi getBidi(int line) {
        Bidi bidi = null;
        if (bidiComputed[line]) {
            return bidiRuns.get(line);
        } else {
            // Paragraph bounds come from the previous end, so each paragraph's characters include
            // its trailing newline.
            int lineStart = line == 0 ? 0 : lineEnds.get(line - 1);
            int lineEnd = lineEnds.get(line);
            int lineLength = lineEnd - lineStart;

            char[] chars = charBuffer;
            if (chars == null || chars.length < lineLength) {
                chars = new char[lineLength];
            }


            TextUtils.getChars(layout.getText(), lineStart, lineEnd, chars, 0);

            // Text that needs no bidi processing caches null; so does a paragraph whose Bidi has a
            // single run, because one run needs no reordering.
            if (Bidi.requiresBidi(chars, 0, lineLength)) {
                // The base direction comes from the layout's paragraph direction rather than from
                // detecting the characters.
                bidi = new Bidi(chars, 0, null, 0, lineLength, isRtlLine(line) ? Bidi.DIRECTION_RIGHT_TO_LEFT : Bidi.DIRECTION_LEFT_TO_RIGHT);
                if (bidi.getRunCount() == 1) {
                    bidi = null;
                }
            }

            bidiRuns.set(line,bidi);
            bidiComputed[line] = true;

            // The buffer is kept for reuse unless a Bidi was created from it
            charBuffer = (bidi != null) ? (chars == charBuffer ? null : charBuffer) : chars;
            return bidi;

        }
    }

    public final float getOffsetHorizontal(int offset, boolean upstream) {
        // The offset is clamped to its layout line's end before it is measured; upstream uses the
        // primary horizontal and downstream the secondary.
        int line = layout.getLineForOffset(offset);
        offset = kotlin.ranges.RangesKt.coerceAtMost(offset, layout.getLineEnd(line));
        return upstream ? layout.getPrimaryHorizontal(offset) : layout.getSecondaryHorizontal(offset);
    }

    public final float getCursorHorizontal(int offset, boolean upstream, boolean bidiAware) {
        if (!bidiAware) {
            return getOffsetHorizontal(offset, upstream);
        } else {
            int line = androidx.compose.ui.text.android.LayoutCompat_androidKt.getLineForOffset(layout, offset, bidiAware);
            int lineStart = layout.getLineStart(line);
            int lineEnd = layout.getLineEnd(line);
            // Offsets strictly inside a line need no correction; only offsets at a line's start or
            // end are worked out from the bidi runs.
            if (offset != lineStart && offset != lineEnd) {
                return getOffsetHorizontal(offset, upstream);
            } else if (offset != 0 && offset != layout.getText().length()) {
                // With true, an offset equal to a paragraph end maps to the paragraph before it,
                // so a line end stays in its own paragraph.
                int paragraph = findLineIndex(offset, bidiAware);
                boolean lineIsRtl = this.isRtlLine(paragraph);
                // Trailing whitespace is dropped so the runs cover only visible characters, and
                // offsets are made paragraph-relative because the cached Bidi was built from the
                // paragraph's own characters.
                int visibleEnd = trimTrailingWhitespace(lineEnd, lineStart);
                int paragraphStart = this.getLineStartOffset(paragraph);
                int relativeStart = lineStart - paragraphStart;
                int relativeEnd = visibleEnd - paragraphStart;
                Bidi bidi = this.getBidi(paragraph);
                Bidi lineBidi = bidi != null ? bidi.createLineBidi(relativeStart, relativeEnd) : null;
                // A line with one run, or with no paragraph Bidi, takes the simpler edge logic in
                // the else branch.
                if (lineBidi != null && lineBidi.getRunCount() != 1) {
                    int runCount = lineBidi.getRunCount();
                    BidiRun[] runs = new BidiRun[runCount];
                    for(int i  = 0; i < runCount; ++i) {
                        // Adding lineStart turns run bounds back into absolute text offsets; an
                        // odd embedding level means right-to-left.
                        runs[i] = new BidiRun(lineBidi.getRunStart(i) + lineStart, lineBidi.getRunLimit(i) + lineStart,
                                lineBidi.getRunLevel(i) % 2 == 1);
                    }

                    int levelCount = lineBidi.getRunCount();
                    byte[] runLevels = new byte[levelCount];
                    for(int i = 0; i < levelCount; ++i) {
                        runLevels[i] = (byte) lineBidi.getRunLevel(i);
                    }
                    // reorderVisually rearranges runs in place into left-to-right display order,
                    // using the levels captured before the reordering.
                    Bidi.reorderVisually(runLevels, 0, runs, 0, runCount);

                    final int EMPTY = -1;
                    int runIndex = EMPTY;
                    BidiRun run2;
                    // At a line start, the run that begins at the offset is found in visual order,
                    // and the cursor goes to the line's left or right edge or to the start of the
                    // visually adjacent run.
                    if (offset == lineStart) {
                        for(int i = 0; i < runCount; ++i) {
                            if (runs[i].getStart() == offset) {
                                runIndex = i;
                                break;
                            }
                        }

                        run2 = runs[runIndex];
                        // The flag flips when measuring upstream or when the run's direction
                        // matches the line's, and the resulting value selects which side the
                        // cursor sits on.
                        if (upstream || lineIsRtl == run2.isRtl()) {
                            lineIsRtl = !lineIsRtl;
                        }
                        // The leftmost visual run with the flag set to right-to-left gives the
                        // line's left edge, the rightmost with left-to-right gives its right edge,
                        // and any other case measures the neighbouring run's start.
                        if (runIndex == 0 && lineIsRtl) {
                            return layout.getLineLeft(line);
                        }

                        if (runIndex == ArraysKt.getLastIndex(runs) && !lineIsRtl) {
                            return layout.getLineRight(line);
                        }

                        if (lineIsRtl) {
                            return layout.getPrimaryHorizontal(runs[runIndex - 1].getStart());
                        }

                        return layout.getPrimaryHorizontal(runs[runIndex + 1].getStart());
                    }

                    // A line-end offset past the visible end is pulled back over trailing
                    // whitespace so it can match a run end, since the runs stop at visibleEnd.
                    if (offset > visibleEnd) {
                        offset = trimTrailingWhitespace(offset, lineStart);
                    }

                    for(int i = 0; i < runCount; ++i) {
                        if (runs[i].getEnd() == offset) {
                            runIndex = i;
                            break;
                        }
                    }

                    run2 = runs[runIndex];
                    // At a line end, the flag flips only for a downstream cursor whose run
                    // direction differs from the line's.
                    if (!upstream && lineIsRtl != run2.isRtl()) {
                        lineIsRtl = !lineIsRtl;
                    }
                    if (runIndex == 0 && lineIsRtl) {
                        return layout.getLineLeft(line);
                    }

                    if (runIndex == ArraysKt.getLastIndex(runs) && !lineIsRtl) {
                        return layout.getLineRight(line);
                    }

                    if (lineIsRtl) {
                        return layout.getPrimaryHorizontal(runs[runIndex - 1].getEnd());
                    }

                    return layout.getPrimaryHorizontal(runs[runIndex + 1].getEnd());
                } else {
                    // With fewer than two runs, the first character's direction decides. Example:
                    // in a left-to-right paragraph, an upstream cursor at lineStart flips
                    // lineIsRtl to true and gets the line's left edge.
                    boolean lineStartRtl = layout.isRtlCharAt(lineStart);
                    if (upstream || lineIsRtl == lineStartRtl) {
                        lineIsRtl = !lineIsRtl;
                    }

                    return (offset == lineStart ? lineIsRtl : !lineIsRtl) ? layout.getLineLeft(line) : layout.getLineRight(line);
                }
            } else {
                return getOffsetHorizontal(offset, upstream);
            }
        }
    }

    public final int getLineVisibleEnd(int line) {
        // Gives a layout line's end with trailing whitespace removed, never less than the line's
        // start.
        return trimTrailingWhitespace(this.layout.getLineEnd(line), this.layout.getLineStart(line));
    }

    public final int findLineIndex(int offset, boolean breakIfTwoLines) {
        // Binary search over the paragraph end offsets
        int index = CollectionsKt.binarySearch(this.lineEnds, offset, 0, this.lineEnds.size());
        // Example with ends 3 and 5: offset 1 is not found, and its insertion point 0 means
        // paragraph 0; offset 4 gives paragraph 1; offset 3 is found at 0, so it belongs to
        // paragraph 1 unless breakIfTwoLines maps it back to 0.
        if (index < 0) {
            index = -(index + 1);
        } else {
            ++index;
        }

        if (breakIfTwoLines) {
            if (index > 0 && offset == this.lineEnds.get(index - 1)) {
                return index - 1;
            }
        }

        return index;
    }

    public final int getLineStartOffset(int absoluteLineIndex) {
        // Paragraph 0 starts at 0, and every other paragraph starts where the previous one ends.
        return absoluteLineIndex == 0 ? 0 : this.lineEnds.get(absoluteLineIndex - 1);
    }

    public final boolean isWhitespace(char c) {
        // Counts space, newline, 5760, the range 8192 to 8202 except 8199, 8287 and 12288 as
        // whitespace; tab is not in the set.
        return c == ' ' || c == '\n' || c == 5760 || Intrinsics.compare(c, 8192) >= 0 && Intrinsics.compare(c, 8202) <= 0 && c != 8199 || c == 8287 || c == 12288;
    }

    public final boolean isRtlLine(int line) {
        int lineStart = this.getLineStartOffset(line);
        // The paragraph's direction is read from the layout line that holds its first character,
        // and -1 is the layout's right-to-left value.
        int lineIndex = this.layout.getLineForOffset(lineStart);
        return this.layout.getParagraphDirection(lineIndex) == -1;
    }




    public final int trimTrailingWhitespace(int endOffset, int startOffset) {
        int i =  endOffset;
        // Example: for text "ab  " with start 0 and end 4 the loop stops at 2; it never goes below
        // startOffset, so a line of only spaces returns its start.
        while (i > startOffset && isWhitespace(layout.getText().charAt(i - 1))) {
            --i;
        }
        return i;
    }

    /**
     * Immutable run covering absolute text offsets from start up to but not including end, with
     * its direction; equality and hashing use all three fields.
     */
    public static final class BidiRun {
        public final int start;

        public final int end;

        public final boolean isRtl;

        public BidiRun(final int start, final int end, final boolean isRtl) {
            this.start = start;
            this.end = end;
            this.isRtl = isRtl;
        }

        public final int getEnd() {
            return end;
        }

        public final int getStart() {
            return start;
        }

        public final boolean isRtl() {
            return isRtl;
        }

        @Override
        public boolean equals(final Object o2) {
            if (this == o2) {
                return true;
            }
            if (!(o2 instanceof BidiRun)) {
                return false;
            }
            BidiRun bidiRun = (BidiRun)o2;
            if (start != bidiRun.start) {
                return false;
            }
            if (end != bidiRun.end) {
                return false;
            }
            return isRtl == bidiRun.isRtl;
        }

        @Override
        public int hashCode() {
            int n2 = 31 * Integer.hashCode(start) + Integer.hashCode(end);
            return n2 * 31 + Boolean.hashCode(isRtl);
        }

        @Override
        public String toString() {
            return "BidiRun(start=" + start + ", end=" + end + ", isRtl=" + isRtl + ')';
        }
    }

}
