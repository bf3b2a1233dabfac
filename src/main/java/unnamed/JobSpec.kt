package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * DataStore's SingleProcessCoordinator.updateNotifications block, `flow {}`'s empty lambda, R8-merged
 * (arity, completion, kind): it emits nothing.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun JobSpec(arity: Int, completion: Continuation<*>?, kind: Int): suspend FlowCollector<Unit>.() -> Unit = {}
