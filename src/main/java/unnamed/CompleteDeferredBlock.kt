/*
 * Runs a stored suspend block in the given scope and settles the deferred with its outcome, so
 * anyone waiting on the deferred receives either the value or the exception.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.completeWith

/**
 * The block that Room's runBlockingUninterruptible (CoroutineBlock's last label) starts undispatched: it runs the
 * caller's block (a suspend function of the scope) and completes the deferred result with its value or its failure. `completion` and `variant` are the
 * merged lambda's constructor arguments; this one is variant 20 and starts with no completion.
 */
class CompleteDeferredBlock(
    private val deferred: CompletableDeferred<Any?>,
    private val block: Any,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // runCatching also catches CancellationException and any failed cast of block, so every
        // failure becomes the deferred's exception instead of escaping this coroutine.
        deferred.completeWith(runCatching { (block as suspend CoroutineScope.() -> Any?).invoke(scope) })
    }
}
