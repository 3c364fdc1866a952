/*
 * Static helper that forwards a read on a MediaParser input reader and returns its result
 * unchanged.
 */
package unnamed;

import android.media.MediaParser;

import java.io.IOException;

public abstract class InputReaderUtil {
    public static int readBytes(MediaParser.InputReader inputReader, byte[] buffer, int offset, int readLength) throws IOException {
        return inputReader.read(buffer, offset, readLength);
    }
}
