/*
 * Runs the operator's flowCollect on the given collector directly in the calling coroutine.
 */
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ChannelFlowOperator<*, *>.collectWithContextUndispatched2(collector: FlowCollector<Any?>) {
    this.flowCollect(collector)
}
