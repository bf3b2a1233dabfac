/*
 * Exposes the shared empty coroutine context as a static field for Java callers.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** EmptyCoroutineContext. */
object CallContexts {
    @JvmField
    val empty: CoroutineContext = EmptyCoroutineContext
}
