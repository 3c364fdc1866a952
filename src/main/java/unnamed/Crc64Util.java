/*
 * Computes a table-driven 64-bit checksum of an object's string form. The 256-entry lookup table
 * is shared by all calls and built the first time it is needed.
 */
package unnamed;

import java.math.BigInteger;

public abstract class Crc64Util {

    public static volatile long[] crcTable;

    // CRC-64 over the characters of obj.toString(), returned as an unsigned decimal string.
    public static String crc64String(Object obj) {
        long crc = -1;
        if (crcTable == null) {
            synchronized (Crc64Util.class) {
                if (crcTable == null) {
                    // The table is filled in a local array and only then assigned to the volatile
                    // field. A thread that sees a non-null crcTable therefore never sees a partly
                    // built table.
                    long[] table = new long[256];
                    for (int n = 0; n < 256; n++) {
                        long k = n;
                        for (int i = 0; i < 8; i++) {
                            if ((k & 1L) != 0) {
                                k = (k >> 1) ^ 0x95AC9329AC4BC9B5L;
                            } else {
                                k >>= 1;
                            }
                        }
                        table[n] = k;
                    }
                    crcTable = table;
                }
            }
        }
        String text = obj.toString();
        for (char c : text.toCharArray()) {
            // Only the low 8 bits of each char reach the table index.
            int tmp = (int) ((crc ^ c) & 0xFF);
            crc = (crc >> 8) ^ crcTable[tmp];
        }
        // A negative long is shifted up by 2^64 so it prints as unsigned. For example, -1 becomes
        // 18446744073709551615.
        return crc >= 0 ? String.valueOf(crc) : BigInteger.valueOf(crc).add(BigInteger.ZERO.setBit(64)).toString();
    }

}
