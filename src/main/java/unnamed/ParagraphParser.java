/*
 * Gathers the lines of one block and, on flush, joins them into the text of a TextNode returned as
 * the block node. continueParsing and Starter decide from a ListRowModel's values whether the
 * block goes on or a new one begins.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ParagraphParser extends LineParser {
    public final TextNode tokenizer = new TextNode();
    public final List<CharSequence> lines = new ArrayList<>();

    @Override
    public BlockNode getBlockNode() {
        return this.tokenizer;
    }

    @Override
    public void addLine(CharSequence addString) {
        this.lines.add(addString);
    }

    @Override
    public ContinueAction continueParsing(ListRowModel in) {
        // Checked in order: an icon value of at least INDENT_SIZE continues at layout type plus
        // INDENT_SIZE, then a hidden row ends the block, and otherwise it consumes up to the view
        // type.
        if (in.getIconRes() >= Whitespace.INDENT_SIZE) {
            return ContinueAction.continueAt(in.getLayoutType() + Whitespace.INDENT_SIZE);
        }
        if (!in.isVisible()) {
            return ContinueAction.noContinuation();
        }
        return ContinueAction.consumeTo(in.getViewType());
    }

    @Override
    public void flushParagraph() {
        int lastLine;
        // Walks back past trailing lines for which Whitespace.isBlank is true, so lastLine ends at
        // the last non-blank line, or at -1 when all are blank.
        int lastLine2 = this.lines.size() - 1;
        while (true) {
            lastLine = lastLine2;
            if (lastLine < 0 || !Whitespace.isBlank(this.lines.get(lastLine))) {
                break;
            }
            lastLine2 = lastLine - 1;
        }
        StringBuilder txt = new StringBuilder();
        int i = 0;
        // Each kept line gets a trailing newline: lines a, b and one blank line give "a\nb\n", and
        // all-blank input gives an empty string.
        while (i < lastLine + 1) {
            CharSequence line = this.lines.get(i);
            txt.append(line).append('\n');
            i++;
        }
        this.tokenizer.setText(txt.toString());
    }

    public static class Starter extends BlockStartFactory {
        @Override
        public BlockStart tryStart(ListRowModel state2, CardTextSource lines2) {
            // Starts a new paragraph parser only when the icon value reaches INDENT_SIZE, the row
            // is hidden and the current block is not a ListBlock.
            if (state2.getIconRes() >= Whitespace.INDENT_SIZE && !state2.isVisible() && !(state2.getAction().getBlock() instanceof ListBlock)) {
                return BlockStart.of(new ParagraphParser()).atIndex(state2.getLayoutType() + Whitespace.INDENT_SIZE);
            }
            return BlockStart.none();
        }
    }
}
