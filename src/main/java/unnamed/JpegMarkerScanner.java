/*
 * Scans a JPEG byte stream incrementally and records where scan-start and end-of-image markers
 * begin. hasMoreMarkers reopens the image, skips the bytes counted in bytesRead and resumes
 * readMarkers. The state machine and counters persist between calls, so each call continues where
 * the previous one stopped.
 */
package unnamed;

import com.facebook.common.internal.Preconditions;
import java.io.IOException;
import java.io.InputStream;

public class JpegMarkerScanner {
    public int bytesRead;
    /**
     * Holds the zero-based index of the most recently recorded marker, not a byte offset;
     * getMarkerCount returns this value.
     */
    public int currentMarkerOffset;
    /**
     * Set when the end-of-image marker is read; the next byte read after it ends the scan in state
     * 6.
     */
    public boolean eoiPending;
    public int lastMarkerOffset;
    public int markerCount;
    public int previousByte;
    public final BytePool source;
    public int state;

    public JpegMarkerScanner(BytePool bytePool) {
        this.source = (BytePool) Preconditions.checkNotNull(bytePool);
        this.bytesRead = 0;
        this.previousByte = 0;
        this.markerCount = 0;
        this.lastMarkerOffset = 0;
        this.currentMarkerOffset = 0;
        this.state = 0;
    }

    /**
     * True when a two-byte length field follows the marker. It is false for 0x01, for the restart
     * markers 0xD0 to 0xD7, and for the start and end of image markers 0xD8 and 0xD9.
     */
    public static boolean isSegmentMarker(int i) {
        if (i == 1 || (i >= 208 && i <= 215)) {
            return false;
        }
        return (i == 217 || i == 216) ? false : true;
    }

    // State machine over the JPEG byte stream; state 6 means the stream is done or invalid.
    public final boolean readMarkers(InputStream inputStream) {
        // Saved so the result can tell whether this call recorded a marker. The first marker ever
        // recorded leaves the index at 0, so that marker alone does not make the call return true.
        int oldMarkerOffset = this.currentMarkerOffset;
        try {
            while (this.state != 6) {
                int read = inputStream.read();
                if (read == -1) {
                    break;
                }
                int offset = this.bytesRead;
                this.bytesRead = offset + 1;
                if (this.eoiPending) {
                    this.state = 6;
                    this.eoiPending = false;
                    return false;
                }
                int current = this.state;
                if (current == 0) {
                    if (read == 255) {
                        this.state = 1;
                    } else {
                        this.state = 6;
                    }
                } else if (current == 1) {
                    if (read == 216) {
                        this.state = 2;
                    } else {
                        this.state = 6;
                    }
                } else if (current == 2) {
                    if (read == 255) {
                        this.state = 3;
                    }
                } else if (current == 3) {
                    // After 0xFF, another 0xFF is fill and stays here, and 0x00 is a stuffed data
                    // byte. The offset minus one recorded below points at the 0xFF that opened the
                    // marker.
                    if (read == 255) {
                        this.state = 3;
                    } else if (read == 0) {
                        this.state = 2;
                    } else if (read == 217) {
                        this.eoiPending = true;
                        recordMarker(offset - 1);
                        this.state = 2;
                    } else {
                        if (read == 218) {
                            recordMarker(offset - 1);
                        }
                        if (isSegmentMarker(read)) {
                            this.state = 4;
                        } else {
                            this.state = 2;
                        }
                    }
                } else if (current == 4) {
                    this.state = 5;
                } else if (current == 5) {
                    // The length counts its own two bytes, so bytes 0x00 and 0x10 give 16 - 2 = 14
                    // bytes skipped. previousByte still holds the high byte read in state 4.
                    int length = (this.previousByte << 8) + read - 2;
                    StreamUtils.skip(inputStream, length);
                    this.bytesRead += length;
                    this.state = 2;
                } else {
                    Preconditions.checkState(false);
                }
                this.previousByte = read;
            }
        } catch (IOException e) {
            ExceptionUtils.propagate(e);
        }
        return this.state != 6 && this.currentMarkerOffset != oldMarkerOffset;
    }

    public int getLastMarkerOffset() {
        return this.lastMarkerOffset;
    }

    public int getMarkerCount() {
        return this.currentMarkerOffset;
    }

    public boolean isEoiPending() {
        return this.eoiPending;
    }

    public final void recordMarker(int i) {
        int i2 = this.markerCount;
        // The first recorded marker never sets lastMarkerOffset; only the second and later ones
        // do.
        if (i2 > 0) {
            this.lastMarkerOffset = i;
        }
        this.markerCount = i2 + 1;
        this.currentMarkerOffset = i2;
    }

    public boolean hasMoreMarkers(CloseableImage closeableImage) {
        // There is no new work when the scan has ended or when the image holds no bytes beyond
        // those already read.
        if (this.state == 6 || closeableImage.getSize() <= this.bytesRead) {
            return false;
        }
        PooledBufferedInputStream stream = new PooledBufferedInputStream(closeableImage.getInputStream(), (byte[]) this.source.get(16384), this.source);
        try {
            StreamUtils.skip(stream, this.bytesRead);
            return readMarkers(stream);
        } catch (IOException e) {
            ExceptionUtils.propagate(e);
            return false;
        } finally {
            Closeables2.closeQuietly(stream);
        }
    }
}
