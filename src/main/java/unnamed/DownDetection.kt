/*
 * Calls the suspending awaitFirstDown through a cast to a plain function type, so a hand-written
 * state machine can pass its own continuation. The result is the first down change or the
 * suspension marker.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.coroutines.Continuation

object DownDetection {
    // Compose foundation: awaitFirstDown, called with its continuation.
    @JvmStatic fun awaitFirstDown(scope: AwaitPointerEventScope, requireUnconsumed: Boolean, pass: PointerEventPass, completion: Continuation<*>): Any? =
        (AwaitPointerEventScope::awaitFirstDown as (AwaitPointerEventScope, Boolean, PointerEventPass, Continuation<*>) -> Any?)(
            scope, requireUnconsumed, pass, completion,
        )
}
