/*
 * Passes each SinkStream call (timeout, write, flush and close) unchanged to the wrapped delegate,
 * so a subclass can override only the calls it needs to intercept. A null delegate or a null write
 * source fails at once through Kotlin's parameter checks.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class DelegatingSink implements SinkStream {
    public final SinkStream delegate;

    public DelegatingSink(SinkStream delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public okio.Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public void write(okio.Buffer source, long byteCount) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.delegate.write(source, byteCount);
    }

    @Override
    public void flush() {
        this.delegate.flush();
    }

    @Override
    public void close() {
        this.delegate.close();
    }

    @Override
    public String toString() {
        // Uses the runtime subclass name; for a subclass named X this gives "X(" + the delegate's
        // text + ")".
        return getClass().getSimpleName() + '(' + this.delegate + ')';
    }
}
