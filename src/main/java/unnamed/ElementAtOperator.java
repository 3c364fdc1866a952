/*
 * Maybe that emits the item at a zero-based index of a Flowable, or completes empty if the source
 * ends first. subscribeActual attaches an ElementAtSubscriber, which counts items and, on reaching
 * the index, cancels upstream and calls onSuccess. getModel returns the equivalent RxJava
 * FlowableElementAt with no default item and no error on too few items. The done flag keeps
 * signals from reaching downstream after a terminal event.
 */
package unnamed;

import io.reactivex.internal.operators.flowable.FlowableElementAt;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

public final class ElementAtOperator extends Maybe implements ModelHolder {
    public final long index;
    public final Flowable source;

    public ElementAtOperator(Flowable source, long index) {
        this.source = source;
        this.index = index;
    }

    @Override
    public Flowable getModel() {
        return RxJavaPlugins.onAssembly(new FlowableElementAt(this.source, this.index, null, false));
    }

    @Override
    public void subscribeActual(MaybeObserver observer) {
        this.source.subscribe(new ElementAtSubscriber(observer, this.index));
    }

    public static final class ElementAtSubscriber implements FlowableSubscriber, Disposable {
        /**
         * Number of items passed over so far, which equals the index of the item now arriving.
         */
        public long count;
        public final MaybeObserver downstream;
        public boolean done;
        public Subscription subscription;
        public final long targetIndex;

        public ElementAtSubscriber(MaybeObserver observer, long targetIndex) {
            this.downstream = observer;
            this.targetIndex = targetIndex;
        }

        @Override
        public void dispose() {
            // Marking the subscription CANCELLED is what isDisposed checks.
            this.subscription.cancel();
            this.subscription = SubscriptionHelper.CANCELLED;
        }

        @Override
        public boolean isDisposed() {
            return this.subscription == SubscriptionHelper.CANCELLED;
        }

        @Override
        public void onComplete() {
            // Reached when the source ends before the index, so downstream completes empty without
            // a value.
            this.subscription = SubscriptionHelper.CANCELLED;
            if (this.done) {
                return;
            }
            this.done = true;
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable throwable) {
            if (this.done) {
                // Errors after a terminal event go to the global plugin handler instead of
                // downstream.
                RxJavaPlugins.onError(throwable);
                return;
            }
            this.done = true;
            this.subscription = SubscriptionHelper.CANCELLED;
            this.downstream.onError(throwable);
        }

        @Override
        public void onNext(Object t) {
            if (this.done) {
                return;
            }
            // With index 2 and items a, b, c, the count goes 0 then 1, and c is emitted at count
            // 2.
            long current = this.count;
            // Emit the element at the requested index and stop the upstream
            if (current == this.targetIndex) {
                this.done = true;
                this.subscription.cancel();
                this.subscription = SubscriptionHelper.CANCELLED;
                this.downstream.onSuccess(t);
                return;
            }
            this.count = current + 1;
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            // validate rejects a second subscription. An unbounded request follows because every
            // item up to the index has to be received.
            if (SubscriptionHelper.validate(this.subscription, subscription)) {
                this.subscription = subscription;
                this.downstream.onSubscribe(this);
                subscription.request(Long.MAX_VALUE);
            }
        }
    }
}
