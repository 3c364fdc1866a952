/*
 * Sits between an upstream Subscription and a downstream ObjectFilter and passes requests,
 * cancellation and terminal signals through, while also acting as a CombinedSource for fusion.
 * onSubscribe records upstream and, when upstream is itself a CombinedSource, the queue.
 * Subclasses can veto or extend that handshake through canSubscribe and afterSubscribe. The done
 * flag lets only the first terminal signal reach downstream.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

public abstract class BasicFuseableSubscriber implements ObjectFilter, CombinedSource {
    public final ObjectFilter downstream;

    public Subscription upstream;

    public CombinedSource queue;

    public boolean done;

    public int sourceMode;

    public BasicFuseableSubscriber(ObjectFilter actual) {
        this.downstream = actual;
    }

    @Override
    public final void onSubscribe(Subscription s) {
        // validate returns false when upstream is already set, so a second subscription never
        // replaces the first.
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            // queue is assigned before downstream.onSubscribe runs, because transitiveFusion,
            // isEmpty and clear all read it.
            if (s instanceof CombinedSource) {
                this.queue = (CombinedSource) s;
            }

            // When canSubscribe returns false, downstream never receives onSubscribe and
            // afterSubscribe does not run.
            if (this.canSubscribe()) {
                this.downstream.onSubscribe(this);

                this.afterSubscribe();
            }
        }
    }

    public void afterSubscribe() {

    }
    public boolean canSubscribe() {
        return true;
    }

    @Override
    public void onError(Throwable t) {
        // done makes sure only one terminal signal reaches downstream. Later errors go to
        // RxJavaPlugins instead.
        if (this.done) {
            RxJavaPlugins.onError(t);
            return;
        }

        this.done = true;
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        // A second completion, or a completion after an error, is dropped silently, while a late
        // error is still passed to RxJavaPlugins.
        if (this.done) {
            return;
        }

        this.done = true;
        downstream.onComplete();
    }

    @Override
    public void request(long n) {
        this.upstream.request(n);
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }

    public final int transitiveFusion(int requestedMode) {
        CombinedSource qs = this.queue;
        if (qs != null) {
            // No fusion is requested upstream when bit 4 of the mode is set
            if ((requestedMode & 4) == 0) {
                // The queue's reply is returned either way, and a zero reply leaves sourceMode as
                // it was. For example, mode 3 is forwarded, while mode 7 returns 0 without asking
                // the queue.
                int m = qs.requestFusion(requestedMode);
                if (m != 0) {
                    this.sourceMode = m;
                }
                return m;
            }
        }
        return 0;
    }

    public final void fail(Throwable t) {
        Exceptions.b(t);
        // Upstream is cancelled before onError, and onError still skips downstream if done was
        // already set.
        this.upstream.cancel();
        onError(t);
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public void clear() {
        queue.clear();
    }

    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
