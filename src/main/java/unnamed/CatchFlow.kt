/*
 * Runs an error-or-completion handler after an upstream flow finishes, in the manner of
 * onCompletion. On failure the handler gets a collector that rethrows the error if it emits, and
 * the error then propagates. On success the handler may emit through a checked collector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.ThrowingCollector
import kotlinx.coroutines.flow.internal.SafeCollector

class CatchFlow(
    val upstream: Flow<Any?>,
    val errorHandler: suspend FlowCollector<Any?>.(Throwable?) -> Unit,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        try {
            upstream.collect(collector)
        } catch (error: Throwable) {
            ThrowingCollector(error).invokeSafely(errorHandler, error)
            throw error
        }
        // Normal completion: the handler runs with a null cause on a checked collector.
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            safeCollector.errorHandler(null)
        } finally {
            // Runs even if the handler throws.
            safeCollector.releaseIntercepted()
        }
    }
}
