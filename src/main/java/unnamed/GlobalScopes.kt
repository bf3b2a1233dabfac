package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope

/** GlobalScope. */
object GlobalScopes {
    @OptIn(DelicateCoroutinesApi::class)
    @JvmField
    val UNCONFINED: CoroutineScope = GlobalScope
}
