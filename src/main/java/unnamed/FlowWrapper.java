/*
 * Presents a wrapped StateFlow as a fusable flow: value reads and collection go straight to the
 * source, while fusion is handed to StateSentinels.fuse with this wrapper as the flow.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

public final class FlowWrapper implements StateFlow, Flow, FusableFlow {
    public final kotlinx.coroutines.m channel;
    public final StateFlow source;


    public FlowWrapper(StateFlow source, kotlinx.coroutines.m channel) {
        this.channel = channel;
        this.source = source;
    }

    @Override
    public Flow fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // Context, capacity and overflow policy are passed through unchanged.
        return StateSentinels.fuse(this, context, capacity, onBufferOverflow);
    }

    @Override
    public Object collect(FlowCollector2 flowCollector2, Continuation2 continuation2) {
        return this.source.collect(flowCollector2, continuation2);
    }

    @Override
    public Object getValue() {
        return this.source.getValue();
    }
}
