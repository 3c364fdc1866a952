/*
 * Utilities for okio data. One copies a range of a ByteString into a Buffer, and two convert a hex
 * character to its value, with a shared lowercase digit table. The main helper maps a code point
 * index in UTF-8 bytes to the matching UTF-16 char index. It walks the bytes once, decoding one-,
 * two-, three- and four-byte sequences and counting both code points and char units. It stops
 * early at the goal index, at malformed input, or at a control character. utf8ToCharIndex and
 * hexDigitValue only delegate.
 */
package unnamed;

import okio.ByteString;

import kotlin.jvm.internal.Intrinsics;

public abstract class Utf8Kt {

    public static final void writeByteStringRange(ByteString byteString, okio.Buffer buffer, int beginIndex, int endIndex) {
        Intrinsics.checkNotNullParameter(byteString, "<this>");
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        // endIndex is exclusive and the length is endIndex - beginIndex, so (2, 5) writes the
        // three bytes at indexes 2, 3 and 4; the range is not checked here.
        buffer.write(byteString.getData$okio(), beginIndex, endIndex - beginIndex);
    }

    public static final int hexDigitToInt(char c) {
        // ':' is the char just after '9' and 'g'/'G' follow 'f'/'F', so the three ranges accept
        // 0-9, a-f and A-F. For example, 'c' gives 2 + 10 = 12 and 'F' gives 15.
        if ('0' <= c && c < ':') {
            return c - '0';
        } else if ('a' <= c && c < 'g') {
            return c - 'a' + 10;
        } else {
            if ('A' <= c && c < 'G') {
                return c - 'A' + 10;
            } else {
                // Any other char, including whitespace or a sign, throws IllegalArgumentException.
                throw new IllegalArgumentException(Intrinsics.stringPlus("Unexpected hex digit: ", c));
            }
        }
    }

    public static final int utf8ToCharIndex(byte[] bytes, int goalCodepointIndex) {
        return utf8CodePointIndexToCharIndex(bytes, goalCodepointIndex);
    }

    public static final char[] HEX_DIGITS = new char[]{
            '0',
            '1',
            '2',
            '3',
            '4',
            '5',
            '6',
            '7',
            '8',
            '9',
            'a',
            'b',
            'c',
            'd',
            'e',
            'f'
    };

    public static final int hexDigitValue(char c) {
        return hexDigitToInt(c);
    }

    // Maps a code point index in UTF-8 bytes to a UTF-16 char index; -1 for malformed input or control characters.
    public static final int utf8CodePointIndexToCharIndex(byte[] bytes, int goalCodepointIndex) {
        int size = bytes.length;
        int index = 0;
        // charIndex counts UTF-16 units consumed so far and codepointIndex counts code points. The
        // goal is tested before each code point is added, so the result is the char offset where
        // that code point starts.
        int charIndex = 0;
        int codepointIndex = 0;
        while (index < size) {
            byte b0 = bytes[index];
            // Java bytes are signed, so ASCII bytes are non-negative and multi-byte lead and
            // continuation bytes are negative.
            if (b0 >= 0) {
                // Single-byte run
                int nextCodepointIndex = codepointIndex + 1;
                if (codepointIndex == goalCodepointIndex) {
                    return charIndex;
                }
                // LF (10) and CR (13) pass, while other C0 controls and DEL (127) give -1. A
                // non-negative byte can never equal 65533 or reach 65536, so each ASCII byte adds
                // exactly one char.
                if (b0 != 10 && b0 != 13 && (b0 >= 0 && b0 < 32 || 127 <= b0 && b0 < 160) || b0 == 65533) {
                    return -1;
                }
                charIndex += b0 < 65536 ? 1 : 2;
                index++;
                // Consumes a run of ASCII bytes in place and leaves when the bytes run out or a
                // non-ASCII byte appears, which the outer loop then dispatches.
                while (true) {
                    codepointIndex = nextCodepointIndex;
                    if (index >= size) {
                        break;
                    }
                    byte b1 = bytes[index];
                    if (b1 < 0) {
                        break;
                    }
                    index++;
                    nextCodepointIndex = codepointIndex + 1;
                    if (codepointIndex == goalCodepointIndex) {
                        return charIndex;
                    }
                    if (b1 != 10 && b1 != 13 && (b1 >= 0 && b1 < 32 || 127 <= b1 && b1 < 160) || b1 == 65533) {
                        return -1;
                    }
                    charIndex += b1 < 65536 ? 1 : 2;
                }
                continue;
            }
            // Arithmetic shift of the signed lead byte: b0 >> 5 == -2 means the top bits are 110,
            // a two-byte lead.
            if (b0 >> 5 == -2) {
                // Two-byte sequence
                int secondIndex = index + 1;
                if (size <= secondIndex) {
                    // A truncated or invalid sequence ends the scan: the current char index is
                    // still returned if the goal is exactly this code point, otherwise -1.
                    return codepointIndex == goalCodepointIndex ? charIndex : -1;
                }
                byte b1 = bytes[secondIndex];
                // Continuation bytes must have top bits 10.
                if ((b1 & 0xc0) == 128) {
                    // XOR with 0xf80 cancels the sign extension and marker bits. For example, C3
                    // A9 gives 0xE9, which adds one char.
                    int codepoint = b0 << 6 ^ (b1 ^ 0xf80);
                    // Values below 128 are overlong two-byte forms and end the scan.
                    if (codepoint < 128) {
                        return codepointIndex == goalCodepointIndex ? charIndex : -1;
                    }
                    int nextCodepointIndex = codepointIndex + 1;
                    if (codepointIndex == goalCodepointIndex) {
                        return charIndex;
                    }
                    if (codepoint != 10 && codepoint != 13 && (codepoint >= 0 && codepoint < 32 || 127 <= codepoint && codepoint < 160) || codepoint == 65533) {
                        return -1;
                    }
                    charIndex += codepoint < 65536 ? 1 : 2;
                    index += 2;
                    codepointIndex = nextCodepointIndex;
                    continue;
                }
                return codepointIndex == goalCodepointIndex ? charIndex : -1;
            }
            int nextCodepointIndex;
            // b0 >> 4 == -2 means top bits 1110, a three-byte lead.
            if (b0 >> 4 == -2) {
                // Three-byte sequence
                int thirdIndex = index + 2;
                if (size <= thirdIndex) {
                    return codepointIndex == goalCodepointIndex ? charIndex : -1;
                }
                byte b1 = bytes[index + 1];
                if ((b1 & 0xc0) != 128) {
                    return codepointIndex == goalCodepointIndex ? charIndex : -1;
                }
                byte b2 = bytes[thirdIndex];
                if ((b2 & 0xc0) != 128) {
                    return codepointIndex == goalCodepointIndex ? charIndex : -1;
                }
                // For example, E2 82 AC decodes to 0x20AC. Results below 2048 are overlong, and
                // 0xD800 to 0xDFFF are surrogates; both end the scan.
                int codepoint = b0 << 12 ^ (b2 ^ 0xfffe1f80 ^ b1 << 6);
                if (codepoint < 2048) {
                    return codepointIndex == goalCodepointIndex ? charIndex : -1;
                }
                if (55296 <= codepoint && codepoint < 57344) {
                    return codepointIndex == goalCodepointIndex ? charIndex : -1;
                }
                nextCodepointIndex = codepointIndex + 1;
                if (codepointIndex == goalCodepointIndex) {
                    return charIndex;
                }
                if (codepoint != 10 && codepoint != 13 && (codepoint >= 0 && codepoint < 32 || 127 <= codepoint && codepoint < 160) || codepoint == 65533) {
                    return -1;
                }
                charIndex += codepoint < 65536 ? 1 : 2;
                index += 3;
            } else {
                // Only top bits 11110 start a four-byte sequence; a stray continuation byte or a
                // byte of 0xF8 or above ends the scan here.
                if (b0 >> 3 != -2) {
                    return codepointIndex == goalCodepointIndex ? charIndex : -1;
                }
                // Four-byte sequence
                int fourthIndex = index + 3;
                if (size <= fourthIndex) {
                    return codepointIndex == goalCodepointIndex ? charIndex : -1;
                }
                byte b1 = bytes[index + 1];
                if ((b1 & 0xc0) != 128) {
                    return codepointIndex == goalCodepointIndex ? charIndex : -1;
                }
                byte b2 = bytes[index + 2];
                if ((b2 & 0xc0) != 128) {
                    return codepointIndex == goalCodepointIndex ? charIndex : -1;
                }
                byte b3 = bytes[fourthIndex];
                if ((b3 & 0xc0) != 128) {
                    return codepointIndex == goalCodepointIndex ? charIndex : -1;
                }
                // For example, F0 9F 98 80 decodes to 0x1F600, which is at least 65536 and so adds
                // two chars, a surrogate pair.
                int codepoint = b0 << 18 ^ (b3 ^ 0x381f80 ^ b2 << 6 ^ b1 << 12);
                // Values above 0x10FFFF, surrogates, and values below 0x10000 (overlong forms) end
                // the scan.
                if (codepoint > 1114111) {
                    return codepointIndex == goalCodepointIndex ? charIndex : -1;
                }
                if (55296 <= codepoint && codepoint < 57344) {
                    return codepointIndex == goalCodepointIndex ? charIndex : -1;
                }
                if (codepoint < 65536) {
                    return codepointIndex == goalCodepointIndex ? charIndex : -1;
                }
                nextCodepointIndex = codepointIndex + 1;
                if (codepointIndex == goalCodepointIndex) {
                    return charIndex;
                }
                if (codepoint != 10 && codepoint != 13 && (codepoint >= 0 && codepoint < 32 || 127 <= codepoint && codepoint < 160) || codepoint == 65533) {
                    return -1;
                }
                charIndex += codepoint < 65536 ? 1 : 2;
                index += 4;
            }
            codepointIndex = nextCodepointIndex;
        }

        // Reached when the goal lies at or past the end, or is negative, so the total UTF-16
        // length comes back. For bytes 61 C3 A9 62, goal 2 returns 2, while goal 10 returns 3.
        return charIndex;
    }

    public static final char[] getHexDigits() {
        return HEX_DIGITS;
    }
}
