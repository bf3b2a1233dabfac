/*
 * Suspends until deferred completes, then returns its value or throws its exception. Once deferred
 * has completed, every later call gives the same outcome without suspending.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * The block runBlocking runs in Room's blocking runner (CoroutineBlock's last label): it waits for the
 * deferred result. `completion` and `variant` are the merged lambda's constructor arguments; this
 * one is variant 14 and starts with no completion.
 */
class AwaitBlock(
    private val deferred: Deferred<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    val variant: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = deferred.await()
}
