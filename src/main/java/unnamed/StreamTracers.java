/*
 * Fans stream events out to a fixed array of tracers, calling each one in array order with the
 * arguments unchanged. startStreamTracers wraps the given tracers and passes the attributes and
 * headers to each one through n before returning the wrapper. The header and trailer methods cast
 * every tracer to f, while the message and size methods call the StreamTracer methods directly.
 * close is guarded by an atomic flag, so tracers see the closing status at most once.
 */
package unnamed;

import io.grpc.Status;
import io.grpc.f;

import java.util.concurrent.atomic.AtomicBoolean;

public final class StreamTracers {
    /**
     * Shared instance with no tracers, on which every notify call does nothing.
     */
    public static final StreamTracers EMPTY = new StreamTracers(new StreamTracer[0]);
    /**
     * compareAndSet on this flag lets only the first close call reach the tracers, even when
     * threads race.
     */
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final StreamTracer[] tracers;

    public StreamTracers(StreamTracer[] tracers) {
        this.tracers = tracers;
    }

    public static StreamTracers startStreamTracers(f[] tracers, io.grpc.a attributes, io.grpc.t headers) {
        // The wrapper keeps the caller's array itself.
        StreamTracers streamTracers = new StreamTracers(tracers);
        for (f tracer : tracers) {
            tracer.n(attributes, headers);
        }
        return streamTracers;
    }

    public void notifyOutboundHeaders() {
        // Every element must be an f instance here, or the cast throws ClassCastException and the
        // remaining tracers are not called.
        StreamTracer[] tracers = this.tracers;
        for (StreamTracer streamTracer : tracers) {
            ((f) streamTracer).k();
        }
    }

    public void notifyInboundHeaders(io.grpc.t headers) {
        StreamTracer[] tracers = this.tracers;
        for (StreamTracer streamTracer : tracers) {
            ((f) streamTracer).l(headers);
        }
    }

    public void notifyInboundTrailers() {
        StreamTracer[] tracers = this.tracers;
        for (StreamTracer streamTracer : tracers) {
            ((f) streamTracer).m();
        }
    }

    public void notifyOutboundMessage(int i) {
        StreamTracer[] tracers = this.tracers;
        for (StreamTracer streamTracer : tracers) {
            streamTracer.a(i);
        }
    }

    public void notifyOutboundMessageSent(int i, long first, long second) {
        StreamTracer[] tracers = this.tracers;
        for (StreamTracer streamTracer : tracers) {
            streamTracer.b(i, first, second);
        }
    }

    public void notifyInboundMessage(long value) {
        StreamTracer[] tracers = this.tracers;
        for (StreamTracer streamTracer : tracers) {
            streamTracer.c(value);
        }
    }

    public void notifyInboundWireSize(long value) {
        StreamTracer[] tracers = this.tracers;
        for (StreamTracer streamTracer : tracers) {
            streamTracer.d(value);
        }
    }

    public void notifyInboundMessageRead(int i) {
        StreamTracer[] tracers = this.tracers;
        for (StreamTracer streamTracer : tracers) {
            streamTracer.e(i);
        }
    }

    public void notifyInboundMessageSent(int i, long first, long second) {
        StreamTracer[] tracers = this.tracers;
        for (StreamTracer streamTracer : tracers) {
            streamTracer.f(i, first, second);
        }
    }

    public void notifyOutboundWireSize(long value) {
        StreamTracer[] tracers = this.tracers;
        for (StreamTracer streamTracer : tracers) {
            streamTracer.g(value);
        }
    }

    public void notifyOutboundUncompressedSize(long value) {
        StreamTracer[] tracers = this.tracers;
        for (StreamTracer streamTracer : tracers) {
            streamTracer.h(value);
        }
    }

    // Tracers are told about the close only once.
    public void close(Status status) {
        // A second or later close returns without calling any tracer, even with a different
        // status.
        if (this.closed.compareAndSet(false, true)) {
            StreamTracer[] tracers = this.tracers;
            for (StreamTracer streamTracer : tracers) {
                streamTracer.streamClosed(status);
            }
        }
    }
}
