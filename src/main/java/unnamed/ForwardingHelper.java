/*
 * Forwards b, c and d unchanged to whatever delegate() returns, fetching it anew on each call. A
 * subclass supplies only delegate() and overrides the calls it wants to alter; toString reports
 * the delegate.
 */
package unnamed;

import com.google.common.base.MoreObjects;

import io.grpc.Status;

public abstract class ForwardingHelper extends io.grpc.p {
    public abstract io.grpc.p delegate();

    @Override
    public boolean b() {
        return delegate().b();
    }

    @Override
    public void c(Status status) {
        delegate().c(status);
    }

    @Override
    public void d(io.grpc.p.g update) {
        delegate().d(update);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this).add("delegate", delegate()).toString();
    }
}
