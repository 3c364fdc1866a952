/*
 * Reads the header fields of a font's PostScript ("post") table from a RandomAccessSource and
 * builds a per-glyph name array. How the array is built depends on the version value. For version
 * 1 it is the 258 standard names. For version 2 it uses per-glyph indices into the standard names
 * plus names stored in the table. For version 2.5 it uses per-glyph signed offsets into the
 * standard names.
 */
package unnamed;

import java.io.IOException;

public class PostTable extends RecordHeader {

	public float version;
    public float italicAngle;
    public short underlinePosition;
    public short underlineThickness;
    public long isFixedPitch;
    public long minMemType42;
    public long maxMemType42;
    public long minMemType1;
    public long maxMemType1;
    public String[] glyphNames = null;
	
    public PostTable(RecordHeaderType ttfRH) {
        super(ttfRH);
    }

    @Override
    public void load(RecordHeaderType recordHeader, RandomAccessSource raSource) throws IOException {
        // Each read advances the source, so these reads must stay in exactly this order.
        version = raSource.readFixed();
        italicAngle = raSource.readFixed();
        underlinePosition = raSource.readSignedShort();
        underlineThickness = raSource.readSignedShort();
        isFixedPitch = raSource.readUnsignedInt();
        minMemType42 = raSource.readUnsignedInt();
        maxMemType42 = raSource.readUnsignedInt();
        minMemType1 = raSource.readUnsignedInt();
        maxMemType1 = raSource.readUnsignedInt();
        // Version 1 uses the first 258 standard names in order.
        if (version == 1) {
            glyphNames = new String[258];
            System.arraycopy(StandardGlyphNames.names, 0, glyphNames, 0, 258);
        }
        else if (version == 2) {
            int numGlyphs = raSource.readUnsignedShort();
            int glyphNameIndex[] = new int[numGlyphs];
            glyphNames = new String[numGlyphs];
            // Tracks the largest index no greater than 32767, which decides how many stored names
            // follow. Larger indices are not counted.
            int maxIndex = Integer.MIN_VALUE;
            for (int i = 0; i < numGlyphs; i++) {
                int idx = raSource.readUnsignedShort();
                glyphNameIndex[i] = idx;
                if ( idx <= 32767 ) maxIndex = Math.max(maxIndex, idx );
            }
            // indices from 258 on refer to names stored in this table
            String[] namesBuffer = null;
            // Stored names cover indices 258 through maxIndex. For example, a maximum of 260 reads
            // 3 names, each given as a length byte followed by that many characters.
            if (maxIndex >= 258) {
                maxIndex -= 257;
                namesBuffer = new String[maxIndex];
                for (int i = 0; i < maxIndex; i++) {
                    int len = raSource.readUnsignedByte();
                    namesBuffer[i] = raSource.readString(len);
                }
            }
            for (int i = 0; i < numGlyphs; i++) {
                int idx = glyphNameIndex[i];
                // Indices below 258 pick a standard name, 258 through 32767 pick stored name
                // idx-258, and anything higher becomes ".undefined".
                if (idx < 258) glyphNames[i] = StandardGlyphNames.names[idx];
                else if ((idx >= 258) && (idx <= 32767))
                    glyphNames[i] = namesBuffer[idx-258];
                else glyphNames[i] = ".undefined";
            }
        }
        else if (version == 2.5) {
            // each glyph stores an offset into the standard names
            int numGlyphs = recordHeader.getNumberOfGlyphs();
            // The name index is offset + glyph index + 1. For example, glyph 3 with offset -1 maps
            // to standard name 3.
            int locaTable[] = new int[numGlyphs];
            for (int i = 0; i < numGlyphs; i++) {
                int idx = raSource.readSignedByte();
                locaTable[i] = idx + i + 1;
            }
            glyphNames = new String[numGlyphs];
            for (int i = 0; i < glyphNames.length; i++) {
                int nameIndex = locaTable[i];
                // Out-of-range indices leave that glyph's entry null.
                if (nameIndex < 0 || nameIndex >= StandardGlyphNames.names.length) continue;
                String name = StandardGlyphNames.names[nameIndex];
                if (name != null) glyphNames[i] = name;
            }
        }
        // Any other version reaches here with glyphNames still null.
        finished = true;
    }

    public long getFixedPitch() {
        return isFixedPitch;
    }
    public float getItalicAngle() {
        return italicAngle;
    }
    public long getMaxMemType1() {
        return maxMemType1;
    }
    public long getMaxMemType42() {
        return maxMemType42;
    }
    public long getMinMemType1() {
        return minMemType1;
    }
    public long getMinMemType42() {
        return minMemType42;
    }
    public String getGlyphName(int glyphIndex) {
        // Returns null for a negative or too-large index, or when no names were built.
        if ((glyphIndex < 0) || glyphNames == null || glyphIndex >= glyphNames.length) return null;
        return glyphNames[glyphIndex];
    }

    public short getUnderlinePosition() {
        return underlinePosition;
    }

    public short getUnderlineThickness() {
        return underlineThickness;
    }	
}
