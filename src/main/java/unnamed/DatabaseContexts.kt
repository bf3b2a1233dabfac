/*
 * Always answers Dispatchers.IO, whatever app is passed in.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import teltarel.cubox.ink.CuboxApp

/** The context that the app's database and file work runs in. */
object DatabaseContexts {
    @JvmStatic
    fun of(app: CuboxApp): CoroutineContext = Dispatchers.IO
}
