package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/** kotlinx.coroutines' SafeFlow, R8-merged (the first argument is its kind): the flow that block emits. */
class ScopeHolder(kind: Int, block: suspend FlowCollector<Unit>.() -> Unit) : Flow<Unit> by flow(block)
