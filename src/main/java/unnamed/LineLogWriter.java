/*
 * A Writer that sends text to the Android debug log one line at a time. Characters collect in a
 * buffer, and a newline, flush or close logs the buffered text under the tag.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public final class LineLogWriter extends Writer {
    public final String tag;
    public StringBuilder buffer;

    @Override
    public void close() {
        this.flushLine();
    }

    @Override
    public void flush() {
        this.flushLine();
    }

    @Override
    public void write(char[] chars, int offset, int count) {
        for (int i = 0; i < count; ++i) {
            char ch = chars[offset + i];
            // The newline itself is never stored, so each log entry holds the line without it.
            // Consecutive newlines log nothing for the empty lines between them.
            if (ch == '\n') {
                this.flushLine();
            } else {
                this.buffer.append(ch);
            }
        }
    }

    public final void flushLine() {
        // An empty buffer is skipped, so a flush or close right after a trailing newline adds no
        // blank entry.
        if (this.buffer.length() > 0) {
            // The completed line is logged under the tag; the buffer is then cleared.
            Log.d(this.tag, this.buffer.toString());
            this.buffer.delete(0, this.buffer.length());
        }
    }

    public LineLogWriter(String tag) {
        this.tag = tag;
        this.buffer = new StringBuilder(128);
    }
}
