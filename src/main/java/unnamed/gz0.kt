@file:Suppress("UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Merged holder: the stdlib's startCoroutineUninterceptedOrReturn (issue 3's member; the text field `a` is the app's). */
object gz0 {
    @JvmStatic
    fun W(block: op0?, receiver: Any?, completion: Continuation<*>): Any? =
        (block as suspend Any?.() -> Any?).startCoroutineUninterceptedOrReturn(receiver, completion as Continuation<Any?>)
}
