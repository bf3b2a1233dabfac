/*
 * Wraps kotlinx.coroutines builders so callers holding untyped Function2 blocks can launch, block
 * on or switch context; each block is cast to a suspending lambda with a CoroutineScope receiver.
 * run turns a suspend function into a call that passes its continuation explicitly, returning the
 * result or the suspension marker. closeQuietly mirrors the cleanup the stdlib's use does.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Merged holder: kotlinx.coroutines builders and the stdlib's closeFinally. */
object Coroutines {
    // BuildersKt.launch$default: bit 1 of mask leaves the context out, bit 2 the start mode.
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int): Job =
        scope.launch(if (mask and 1 != 0) EmptyCoroutineContext else context!!, CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Unit)

    // GlobalScope.launch(context, start, block).
    @JvmStatic
    fun startCoroutine(scope: CoroutineScope, context: CoroutineContext, start: CoroutineStart, block: Function2<*, *, *>): Job =
        scope.launch(context, start, block as suspend CoroutineScope.() -> Unit)

    /**
     * Blocks the calling thread until the block finishes and returns its result; an exception from
     * the block is rethrown here.
     */
    @JvmStatic
    fun runBlocking(context: CoroutineContext, block: Function2<*, *, *>): Any? =
        kotlinx.coroutines.runBlocking(context, block as suspend CoroutineScope.() -> Any?)

    /**
     * Each call gives a new, still active DeferredJob.
     */
    @JvmStatic
    fun createJob(): DeferredJob = DeferredJob()

    // withContext in its compiled form: the caller's continuation is passed last.
    @JvmStatic
    fun run(context: CoroutineContext, block: Function2<*, *, *>, completion: Continuation<*>): Any? =
        (::switchContext as Function3<CoroutineContext, Function2<*, *, *>, Continuation<*>, Any?>)(context, block, completion)

    /**
     * The private suspend target of run; the cast in run exposes its hidden continuation
     * parameter.
     */
    private suspend fun switchContext(context: CoroutineContext, block: Function2<*, *, *>): Any? =
        withContext(context, block as suspend CoroutineScope.() -> Any?)

    // kotlin's AutoCloseable?.closeFinally(cause): a failure to close is added to the cause.
    @JvmStatic
    fun closeQuietly(closeable: AutoCloseable?, cause: Throwable?) {
        when {
            // A null closeable needs nothing.
            closeable == null -> {}
            // With no earlier failure, an exception from close reaches the caller.
            cause == null -> closeable.close()
            else -> try {
                closeable.close()
            } catch (closeException: Throwable) {
                // With an earlier failure, the close exception is attached to it rather than
                // replacing it, so the first error is the one thrown on.
                cause.addSuppressed(closeException)
            }
        }
    }
}
