/*
 * Forwards every call of the gRPC helper type to the instance from delegate(), so a subclass
 * overrides only the calls it changes; toString shows that delegate.
 */
package unnamed;

import com.google.common.base.MoreObjects;

import io.grpc.ChannelLogger;

import java.util.concurrent.ScheduledExecutorService;

public abstract class ForwardingHelper2 extends io.grpc.p.d {
    /**
     * Called afresh for each forwarded call and for toString.
     */
    public abstract io.grpc.p.d delegate();

    @Override // io.grpc.p.d
    public io.grpc.p.h a(io.grpc.p.b args) {
        return delegate().a(args);
    }

    @Override // io.grpc.p.d
    public ChannelLogger b() {
        return delegate().b();
    }

    @Override // io.grpc.p.d
    public ScheduledExecutorService c() {
        return delegate().c();
    }

    @Override // io.grpc.p.d
    public x46 d() {
        return delegate().d();
    }

    @Override // io.grpc.p.d
    public void e() {
        delegate().e();
    }

    @Override // java.lang.Object
    public String toString() {
        return MoreObjects.toStringHelper(this).add("delegate", delegate()).toString();
    }
}
