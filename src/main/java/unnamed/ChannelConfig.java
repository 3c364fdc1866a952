/*
 * An immutable holder for a flow source and its channel settings: capacity, buffer overflow policy
 * and coroutine context. The constructor stores each argument as given, with no checks or
 * defaults.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

public final class ChannelConfig {
    public final int capacity;
    public final CoroutineContext context;
    public final BufferOverflow overflowPolicy;
    public final kotlinx.coroutines.flow.Flow source;

    public ChannelConfig(kotlinx.coroutines.flow.Flow source, int capacity, BufferOverflow overflowPolicy, CoroutineContext context) {
        this.source = source;
        this.capacity = capacity;
        this.overflowPolicy = overflowPolicy;
        this.context = context;
    }
}
