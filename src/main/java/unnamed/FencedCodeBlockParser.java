/*
 * Recognizes and collects fenced code blocks. The starter looks for a run of three or more
 * backticks or tildes and creates a parser that keeps the fence character, length and indent. Each
 * later line either ends the block as a closing fence or loses up to the fence indent and goes to
 * addLine. The first added line becomes the info text and the rest become the literal, both copied
 * into the node by closeBlock.
 */
package unnamed;

public class FencedCodeBlockParser extends BlockParserBase {

    public final FencedCodeBlock fenceData = new FencedCodeBlock();
    public StringBuilder content = new StringBuilder();
    public String infoString;

    public FencedCodeBlockParser(char fenceChar, int fenceLength, int indent) {
        fenceData.setFenceChar(fenceChar);
        fenceData.setFenceLength(fenceLength);
        fenceData.setFenceIndent(indent);
    }

    public static class FencedCodeBlockStarter extends BlockStarterBase {
        @Override
        public BlockStart tryStart(ListRowModel state, CardTextSource parser) {
            int indent = state.getIconRes();
            // Lines indented to the code-block indent or more cannot open a fence.
            if (indent >= Parsing.CODE_BLOCK_INDENT) {
                return BlockStart.none();
            }

            int nextNonSpace = state.getViewType();
            FencedCodeBlockParser fencedCodeBlockParser = startFence(state.getTitle(), nextNonSpace, indent);
            if (fencedCodeBlockParser != null) {
                int openingFenceLength = getFenceData(fencedCodeBlockParser).getFenceLength();
                // Content resumes right after the fence run: for "```java" at index 0, parsing
                // continues at index 3.
                return BlockStart.of(fencedCodeBlockParser).atIndex(nextNonSpace + openingFenceLength);
            }
            return BlockStart.none();
        }
    }

    @Override
    public BlockContinue tryContinue(ListRowModel state) {
        int remainingIndent;
        int nextNonSpace = state.getViewType();
        int index = state.getIndex();
        CharSequence line = state.getTitle();
        // A closing fence also needs an indent below the code-block indent, so deeper lines stay
        // content.
        if (state.getIconRes() < Parsing.CODE_BLOCK_INDENT && isClosingFence(line, nextNonSpace)) {
            return BlockContinue.finished();
        }

        // skip up to the fence's own indent
        remainingIndent = fenceData.getFenceIndent();
        int length = line.length();

        // Strips at most the fence's indent in spaces: with fence indent 2, "    x" keeps "  x",
        // and a tab or any other character stops the strip.
        while (remainingIndent > 0 && index < length && line.charAt(index) == ' ') {
            index++;
            remainingIndent--;
        }
        return BlockContinue.atIndex(index);
    }

    @Override
    public BlockNode getBlock() {
        return fenceData;
    }

    @Override
    public void addLine(CharSequence line) {
        // The first line given is the rest of the opening line, kept as the info string.
        if (infoString == null) {
            infoString = line.toString();
        } else {
            content.append(line);
            content.append('\n');
        }
    }

    @Override
    public void closeBlock() {
        // addLine must have run at least once before this, or infoString is null here.
        String trimmed = infoString.trim();
        fenceData.setInfo(Escaping.unescape(trimmed));
        fenceData.setLiteral(content.toString());
    }


    public static FencedCodeBlockParser startFence(CharSequence line, int index, int indent) {
        return tryCreateFence(line, index, indent);
    }

    public static FencedCodeBlockParser tryCreateFence(CharSequence line, int index, int indent) {
        int lineLength = line.length();
        int backtickCount = 0;
        int tildeCount = 0;

        for (int i = index; i < lineLength; ++i) {
            char c = line.charAt(i);
            if (c == '`') {
                backtickCount += 1;
            } else if (c == '~') {
                tildeCount += 1;
            } else {
                break;
            }
        }

        // Only a pure run qualifies: "``~~" counts both characters and yields no fence, and the
        // fence character appearing again later on the line also rejects it.
        if (backtickCount >= 3 && tildeCount == 0) {
            if (Parsing.find('`', line, index + backtickCount) != -1) {
                return null;
            } else {
                return new FencedCodeBlockParser('`', backtickCount, indent);
            }
        } else if (tildeCount >= 3 && backtickCount == 0) {
            if (Parsing.find('~', line, index + tildeCount) != -1) {
                return null;
            } else {
                return new FencedCodeBlockParser('~', tildeCount, indent);
            }
        } else {
            return null;
        }
    }

    public final boolean isClosingFence(CharSequence line, int index) {
        char fenceChar = fenceData.getFenceChar();
        int matchingFenceLength = fenceData.getFenceLength();
        // The closing run must be at least as long as the opening one and followed only by spaces
        // or tabs, so with length 3 "````" closes but "``` x" does not.
        int fenceLength = Parsing.skip(fenceChar, line, index, line.length()) - index;
        if (fenceLength < matchingFenceLength) {
            return false;
        } else {
            int afterFence = Parsing.skipSpaceTab(line, index + fenceLength, line.length());
            return afterFence == line.length();
        }
    }

    public static FencedCodeBlock getFenceData(FencedCodeBlockParser parser) {
        return parser.fenceData;
    }
}
