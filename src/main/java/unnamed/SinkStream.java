/*
 * Byte sink that takes byteCount bytes from an okio Buffer. Its flush and close overrides declare
 * no IOException, so callers need not catch it.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public interface SinkStream extends Closeable, Flushable {
    void write(okio.Buffer buffer2, long byteCount);

    @Override
    void flush();

    okio.Timeout timeout();

    @Override
    void close();
}
