/*
 * One shared handle on the IO dispatcher for blocking work.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Dispatchers.IO. */
object Schedulers {
    @JvmField
    val io: CoroutineDispatcher = Dispatchers.IO
}
