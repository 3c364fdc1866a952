/*
 * Holds an int in a shared flow and runs each read, and each read-and-add, under this object's
 * lock.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowImpl;

public final class CounterSharedFlow extends SharedFlowImpl implements ValueFlow {
    public CounterSharedFlow(int i) {
        super(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
        a(i);
    }

    @Override
    public Integer getValue() {
        Integer num;
        synchronized (this) {
            num = ((Number) L()).intValue();
        }
        return num;
    }

    public final boolean tryEmitIncrement(int i) {
        boolean emitted;
        synchronized (this) {
            // The read and the call to a share one lock, so another increment or getValue on this
            // object cannot run between them.
            emitted = a(((Number) L()).intValue() + i);
        }
        return emitted;
    }
}
