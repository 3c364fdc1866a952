/*
 * Adapts a kw4 producer to the o0 base class with pb0 values. Each value passes through pb0.G on
 * the way in (I, reached from E) and again on the way out (getResult), and through pb0.M in F,
 * which g reaches.
 */
package unnamed;

import androidx.annotation.Nullable;

/**
 * Adapter that exposes a producer's results as a data source. Results are cloned when they
 * are set or read and closed when they are cleared.
 */
public class CloseableProducerToDataSourceAdapter extends o0 {

    public CloseableProducerToDataSourceAdapter(
            kw4 producer,
            SettableContext settableContext,
            ControlListener listener) {
        super(producer, settableContext, listener);
    }

    public static mx0 create(kw4 producer, SettableContext settableContext, ControlListener listener) {
        // The track and flush calls are each guarded by isEnabled, so when tracking is off create
        // only builds the adapter.
        if (TrackerFacade.isEnabled()) {
            TrackerFacade.track("CloseableProducerToDataSourceAdapter#create");
        }
        CloseableProducerToDataSourceAdapter adapter =
                new CloseableProducerToDataSourceAdapter(producer, settableContext, listener);
        if (TrackerFacade.isEnabled()) {
            TrackerFacade.flush();
        }
        return adapter;
    }

    @Override
    public void E(Object o, int status, lw4 producerContext) {
        // A value that is not a pb0 fails this cast with ClassCastException.
        I((pb0) o, status, producerContext);
    }

    public void F(pb0 value) {
        pb0.M(value);
    }

    @Nullable
    @Override
    public pb0 getResult() {
        return pb0.G((pb0) super.getResult());
    }

    public void I(pb0 value, int status, lw4 producerContext) {
        pb0 reference = pb0.G(value);
        super.E(reference, status, producerContext);
    }

    @Override
    public void g(Object o) {
        F((pb0) o);
    }
}
