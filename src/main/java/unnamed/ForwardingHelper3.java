/*
 * Base for subchannels that wrap another subchannel. Subclasses supply delegate(), and each
 * override calls delegate() again instead of keeping a reference, so whatever delegate() returns
 * at call time receives the call, including the start listener.
 */
package unnamed;

import io.grpc.ChannelLogger;
import io.grpc.LoadBalancer;

import java.util.List;

/**
 * Subchannel that forwards every call to [delegate].
 */
public abstract class ForwardingHelper3 extends LoadBalancer.Subchannel {
    public abstract LoadBalancer.Subchannel delegate();

    @Override
    public List b() {
        return delegate().b();
    }

    @Override
    public ChannelLogger d() {
        return delegate().d();
    }

    @Override
    public Object e() {
        return delegate().e();
    }

    @Override
    public void f() {
        delegate().f();
    }

    @Override
    public void g() {
        delegate().g();
    }

    @Override
    public void start(LoadBalancer.SubchannelStateListener listener) {
        delegate().start(listener);
    }
}
