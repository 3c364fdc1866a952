/*
 * Reads a font collection file. The constructor checks the 'ttcf' tag, reads the version, the font
 * count and the table of font offsets, and leaves the source open for later reads. readFont seeks
 * to a font's offset and parses it with a parser chosen by the font's first tag; findFont and
 * forEachFont parse fonts one by one in index order. All reads share the source's single position,
 * so every call moves it.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public class FontCollection implements Closeable {

    public interface FontVisitor {
        void visit(RecordHeaderType font) throws IOException;
    }

    public final int fontCount;
    public final long[] offsets;
    public final RandomAccessSource source;

    /**
     * The file is opened here, so the private constructor is told to close it if parsing fails; a
     * caller-supplied source is left open on failure.
     */
    public FontCollection(File filePath) throws IOException {
        this(new FileByteReader(filePath, "r"), true);
    }

    public FontCollection(RandomAccessSource source) throws IOException {
        this(source, false);
    }

    private FontCollection(RandomAccessSource source, boolean closeOnFailure) throws IOException {
        this.source = source;

        try {
            String tag = source.readTag();
            if (!tag.equals("ttcf")) {
                throw new IOException("Missing TTC header");
            }

            float version = source.readFixed();
            long count = source.readUnsignedInt();
            // The count is read as unsigned 32 bits and must fit in an int to size the offset
            // array.
            if (count > Integer.MAX_VALUE) {
                throw new IOException("Invalid number of fonts " + count);
            }
            fontCount = (int) count;
            offsets = readOffsets(source, fontCount);

            // Version 2 headers carry three more fields, which are read only to advance past them.
            if (version >= 2.0f) {
                source.readUnsignedShort(); // ulDsigTag
                source.readUnsignedShort(); // ulDsigLength
                source.readUnsignedShort(); // ulDsigOffset
            }
        } catch (Throwable t) {
            if (closeOnFailure) {
                try {
                    source.close();
                } catch (IOException e) {
                    // A failure while closing is attached to the original error rather than
                    // replacing it.
                    t.addSuppressed(e);
                }
            }
            throw t;
        }
    }

    private static long[] readOffsets(RandomAccessSource source, int count) throws IOException {
        // Starts with at most 64 slots and doubles as needed, so a huge declared count costs
        // memory only as offsets are actually read. Example: count 200 grows the array from 64 to
        // 128 to 200.
        long[] result = new long[Math.min(count, 64)];
        for (int i = 0; i < count; i++) {
            if (i == result.length) {
                result = Arrays.copyOf(result, (int) Math.min((long) count, 2L * result.length));
            }
            result[i] = source.readUnsignedInt();
        }
        return result;
    }

    public final RecordHeaderType readFont(int index) throws IOException {
        // An index outside the offset table throws ArrayIndexOutOfBoundsException before anything
        // is read.
        source.seek(offsets[index]);
        FontParser parser = source.readTag().equals("OTTO")
                ? new OpenTypeFontParser(false, true)
                : new FontParser(false, true);

        // Rewinds past the tag read above, so the parser sees the font from its start.
        source.seek(offsets[index]);
        return parser.parse(new DelegatingSeekableInput(source));
    }

    @Override
    public void close() throws IOException {
        source.close();
    }

    /**
     * Parses each font in turn until a name matches, so a late match costs parsing every earlier
     * font; returns null when none match.
     */
    public RecordHeaderType findFont(String name) throws IOException {
        for (int i = 0; i < fontCount; i++) {
            RecordHeaderType font = readFont(i);
            if (font.getName().equals(name)) {
                return font;
            }
        }
        return null;
    }

    public void forEachFont(FontVisitor visitor) throws IOException {
        for (int i = 0; i < fontCount; i++) {
            visitor.visit(readFont(i));
        }
    }
}
