package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards every call to a delegate timeout that can be replaced.
 */
public class k52 extends xd6 {
    public xd6 delegate;

    public k52(xd6 delegate) {
        super();
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    /**
     * Sets the underlying timeout.
     */
    public final k52 k(xd6 delegate) {
        // The new delegate receives all later forwarded calls. Returns this so calls can be
        // chained.
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
        return this;
    }

    /**
     * Returns the underlying timeout to which methods on this class are forwarded.
     */
    public final xd6 j() {
        return this.delegate;
    }

    @Override
    public xd6 a() {
        return this.delegate.a();
    }

    @Override
    public xd6 b() {
        return this.delegate.b();
    }

    @Override
    public long d() {
        return this.delegate.d();
    }

    @Override
    public xd6 e(long value) {
        // These methods return the delegate's result, not this wrapper, so a chained call
        // continues on the delegate.
        return this.delegate.e(value);
    }

    @Override
    public boolean f() {
        return this.delegate.f();
    }

    @Override
    public void g() throws InterruptedIOException {
        // An InterruptedIOException from the delegate propagates unchanged.
        this.delegate.g();
    }

    @Override
    public xd6 h(long duration, TimeUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        return this.delegate.h(duration, unit);
    }
}
