/*
 * Wraps a DataFlow in a ChannelFlowOperator whose collection simply forwards the collector to the
 * wrapped flow, keeping the context, capacity and overflow policy it was built with. create lets
 * the channel-flow machinery rebuild it with new settings around the same flow.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.internal.ChannelFlow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperator;

public final class BufferedFlow extends ChannelFlowOperator {

    // Fills in the arguments whose bits are set in the mask with their defaults.
    public BufferedFlow(DataFlow flow, CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 2 sets the context to EmptyCoroutineContext, bit 4 sets the capacity to -3 and bit 8
        // sets the overflow to SUSPEND; for example, a mask of 6 keeps only the given overflow.
        this(flow, (defaultsMask & 2) != 0 ? EmptyCoroutineContext.INSTANCE : coroutineContext, (defaultsMask & 4) != 0 ? -3 : capacity, (defaultsMask & 8) != 0 ? BufferOverflow.SUSPEND : bufferOverflow);
    }

    @Override
    public ChannelFlow create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return new BufferedFlow(d, context, capacity, onBufferOverflow);
    }

    @Override
    public DataFlow j() {
        return d;
    }

    @Override
    public Object q(DataFlowCollector collector, SuspendContinuation continuation) {
        Object collect = d.collect(collector, continuation);
        // The suspended marker is passed through unchanged so the caller suspends; any finished
        // result is replaced by Unit.
        if (collect == CoroutineIntrinsics.getSuspendedMarker()) {
            return collect;
        }
        return UnitResult.INSTANCE;
    }

    public BufferedFlow(DataFlow flow, CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow) {
        super(flow, coroutineContext, capacity, bufferOverflow);
    }
}
