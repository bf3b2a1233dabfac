/*
 * Exposes the immediate form of the main dispatcher, which runs work at once when it is already on
 * the main thread.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/** Dispatchers.Main.immediate. */
object MainDispatcher {
    @JvmField
    val immediate: MainCoroutineDispatcher = Dispatchers.Main.immediate
}
