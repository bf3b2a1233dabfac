/*
 * Forwards to Coroutines.run, so a hand-driven caller can switch coroutine context and get the
 * block's result or the suspension marker.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** withContext in its compiled form: the caller's continuation is passed last. */
object ContextRunner {
    @JvmStatic
    fun runIn(context: CoroutineContext, block: Function2<*, *, *>, completion: Continuation<*>): Any? =
        Coroutines.run(context, block, completion)
}
