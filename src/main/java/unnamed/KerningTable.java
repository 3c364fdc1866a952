/*
 * Parses a kerning table header. It detects version 0, which has a 16-bit version and 16-bit
 * count, or version 1, which has a 32-bit version equal to 0x00010000 and a 32-bit count. It then
 * reads that many KerningSubtable records, passing the version to each. Any other version is
 * logged and skipped. finished is set whatever the outcome.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class KerningTable extends RecordHeader {
    public static final Log LOG = LogFactory.getLog(KerningTable.class);

    /**
     * Remains null unless at least one subtable was read.
     */
    public KerningSubtable[] subtables;

    public KerningTable(RecordHeaderType type) {
        super(type);
    }

    @Override
    public void load(RecordHeaderType type, RandomAccessSource source) throws IOException {
        // A non-zero first half means the version is stored in 32 bits.
        int version = source.readUnsignedShort();
        if (version != 0) {
            // For example, halves 0x0001 and 0x0000 combine to 0x00010000, giving version 1. Any
            // other non-zero combination keeps the full value and is treated as unsupported.
            int fullVersion = (version << 16) | source.readUnsignedShort();
            version = fullVersion == 0x00010000 ? 1 : fullVersion;
        }
        int numTables = 0;
        if (version == 0) {
            numTables = source.readUnsignedShort();
        } else if (version == 1) {
            // Counts above Integer.MAX_VALUE become negative after the cast and skip the loop.
            numTables = (int) source.readUnsignedInt();
        } else {
            LOG.debug("Skipped kerning table due to an unsupported kerning table version: " + version);
        }
        // A count of zero leaves subtables null rather than an empty array.
        if (numTables > 0) {
            List<KerningSubtable> readSubtables = new ArrayList<>();
            for (int i = 0; i < numTables; ++i) {
                KerningSubtable subtable = new KerningSubtable();
                subtable.read(source, version);
                readSubtables.add(subtable);
            }
            subtables = readSubtables.toArray(new KerningSubtable[0]);
        }

        finished = true;
    }

}
