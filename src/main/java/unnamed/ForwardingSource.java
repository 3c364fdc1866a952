package unnamed;

import java.io.IOException;

/**
 * A source which forwards calls to another source.
 * Delegate calls to all source methods to the underlying delegate.
 */
public abstract class ForwardingSource implements Source2 {
    /**
     * @return the underlying source to which calls are delegated.
     */
    public final Source2 getDelegate() { return this.delegate; }

    public final Source2 delegate;

    public ForwardingSource(Source2 delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public long read( okio.Buffer sink,  long byteCount) {
        // Returns the delegate's count as is, including whatever end-of-input value it uses.
        return this.delegate.read(sink, byteCount);
    }

    @Override
    public void close() throws IOException {
        // Exceptions from the delegate propagate unchanged.
        this.delegate.close();
    }

    @Override
    public okio.Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public String toString() {
        // Produces e.g. "MySource(" followed by the delegate's toString and ")".
        return this.getClass().getSimpleName() + "(" + this.delegate + ')';
    }
}
