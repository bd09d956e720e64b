/*
 * Base for flow operators that wrap an upstream flow and use ChannelFlow only when needed. collect
 * skips the channel when no buffer was requested and the merged context is unchanged or keeps the
 * same dispatcher; otherwise ChannelFlow's producer calls collectTo, which feeds flowCollect a
 * SendingCollector.
 */
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements

public abstract class ChannelFlowOperator<S, T>(
    @JvmField public val flow: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    public abstract suspend fun flowCollect(collector: FlowCollector<T>)

    public override suspend fun collect(collector: FlowCollector<T>) {
        // fast-path when buffer was not specified
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val oldContext: CoroutineContext = coroutineContext
            val newContext = oldContext + context
            // Adding this context changed nothing, so collect directly in the caller's coroutine.
            if (newContext == oldContext) {
                return flowCollect(collector)
            } else if (newContext[ContinuationInterceptor] == oldContext[ContinuationInterceptor]) {
                // slightly more optimized case when dispatchers did not change
                return withContextUndispatched(newContext,
                    if (collector is SendingCollector || collector is NopCollector) collector else UndispatchedContextCollector(collector, oldContext),
                    threadContextElements(newContext), block = { flowCollect(it) })
            }
            // context changes, but buffer was not explicitly specified -- use ChannelFlow
        }
        // Reached when a capacity was set or the dispatcher differs.
        super.collect(collector)
    }

    override suspend fun collectTo(scope: ProducerScope<T>) {
        // SendingCollector forwards each emitted value into the producer's channel.
        flowCollect(SendingCollector(scope))
    }

    override fun toString(): String = "$flow -> ${super.toString()}"
}
