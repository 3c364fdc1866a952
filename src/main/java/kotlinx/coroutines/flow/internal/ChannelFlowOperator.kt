/*
 * Runs an upstream flow d through an operator body q that subclasses supply, choosing the cheapest
 * way to collect it. When capacity is -3, collect calls q directly if the operator adds nothing to
 * the caller's context, or runs q in the merged context without redispatch if only non-dispatcher
 * elements differ. Otherwise it falls back to ChannelFlow's channel-based collection, which
 * reaches q through h.
 */
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import unnamed.Flow
import unnamed.FlowCollector2
import unnamed.FlowCollectorAdapter
import unnamed.FlowContextUtils
import unnamed.FlowValue

abstract class ChannelFlowOperator<S, T>(
    @JvmField val d: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    // Collects the upstream flow straight into the given collector.
    abstract suspend fun q(collector: FlowCollector2<T>)

    override suspend fun collect(collector: FlowCollector2<T>) {
        // -3: the channel may be skipped when the context allows it
        if (capacity == -3) {
            val omContext = coroutineContext
            val combined = omContext.plus(context)
            // Equal contexts mean the operator's context adds nothing, so q emits straight into
            // the caller's collector.
            if (combined == omContext) {
                q(collector)
                return
            }
            // The same dispatcher means no thread switch is needed; only other elements differ, so
            // the merged context is applied in place.
            if (combined[ContinuationInterceptor] == omContext[ContinuationInterceptor]) {
                collectWithContextUndispatched(collector, combined)
                return
            }
        }
        super.collect(collector)
    }

    suspend fun collectWithContextUndispatched(
        collector: FlowCollector2<T>,
        combined: CoroutineContext
    ) {
        FlowContextUtils.invokeWithThreadContext(
            combined,
            FlowContextUtils.withUndispatchedContext(
                collector,
                coroutineContext
            )
        ) { q(it) }
    }

    override suspend fun h(scope: FlowValue<T>) {
        // The adapter wraps the channel-side scope as a collector, so q's emissions land in the
        // channel.
        q(FlowCollectorAdapter(scope))
    }

    override fun toString(): String = "$d -> ${super.toString()}"
}
