/*
 * Wraps a kw4 producer: a replaces the consumer with a ConsumerWrapper and forwards the call with
 * the same context. Each result the inner producer sends passes through onNewResult. When cl1.k0
 * accepts the result, onNewResult hands the consumer from o() the value taken by x(); otherwise it
 * hands null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ProducerWrapper implements kw4 {
    public final kw4 inputProducer;

    public ProducerWrapper(kw4 inputProducer) {
        Intrinsics.checkNotNullParameter(inputProducer, "inputProducer");
        this.inputProducer = inputProducer;
    }

    @Override
    public void a(xk0 consumer, lw4 context) {
        Intrinsics.checkNotNullParameter(consumer, "consumer");
        Intrinsics.checkNotNullParameter(context, "context");
        this.inputProducer.a(new ProducerWrapper.ConsumerWrapper(consumer), context);
    }

    public final class ConsumerWrapper extends m31 {
        public ConsumerWrapper(xk0 consumer) {
            super(consumer);
            Intrinsics.checkNotNullParameter(consumer, "consumer");
        }

        @Override
        public void h(Object result, int i) {
            this.onNewResult((cl1) result, i);
        }

        public void onNewResult(cl1 newResult, int isLast) {
            pb0 newRef = null;
            try {
                if (cl1.k0(newResult) && newResult != null) {
                    newRef = newResult.x();
                }

                o().b(newRef, isLast);
            } finally {
                // Runs even if the consumer throws, and passes the taken value, or null when none
                // was taken, to pb0.M.
                pb0.M(newRef);
            }

        }
    }
}
