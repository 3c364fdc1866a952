package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public interface SinkStream extends Closeable, Flushable {
    void write(Buffer2 buffer2, long byteCount);

    /**
     * flush and close are redeclared without a throws clause, so callers need not catch
     * IOException.
     */
    @Override
    void flush();

    Timeout timeout();

    @Override
    void close();
}
