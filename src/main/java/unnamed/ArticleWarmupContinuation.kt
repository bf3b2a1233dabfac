/*
 * Builds a pointer-input block whose behaviour depends on kind, casting callback, onComplete,
 * source and payload to the types that kind needs. Kind 0 tracks a vertical drag that starts once
 * touch slop is passed, and calls onComplete when the drag finishes. Any other kind runs a press
 * gesture through a PressGestureScopeImpl. That kind launches the press, cancel and release steps
 * in the given scope through launchAfterReset, together with the job that resets the press state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitVerticalPointerSlopOrCancellation
import androidx.compose.foundation.gestures.verticalDrag
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.positionChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Gesture body: kind 0 follows a drag after touch slop, any other kind handles press and tap.
@Suppress("UNCHECKED_CAST")
internal fun ArticleWarmupContinuation(
    source: Any?,
    callback: Function<*>,
    onComplete: Function<*>,
    payload: Any?,
    kind: Int
): suspend AwaitPointerEventScope.() -> Unit = {
    when (kind) {
        0 -> {
            val onDrag = callback as (PointerChange, Float) -> Unit
            // requireUnconsumed = false lets a down that another handler already consumed still
            // start a drag.
            val down = awaitFirstDown(requireUnconsumed = false)
            var overSlop = 0f
            // Each change that passes slop is consumed and its overshoot saved, so the first
            // onDrag call gets only the distance beyond slop.
            val drag = awaitVerticalPointerSlopOrCancellation(down.id, down.type) { change, over ->
                change.consume()
                overSlop = over
            }
            // A null result means the pointer went up or was cancelled before slop, so neither
            // onDrag nor onComplete runs.
            if (drag != null) {
                onDrag(drag, overSlop)
                // Every later change reports only its vertical movement to onDrag and is then
                // consumed.
                val finished = verticalDrag(drag.id) { change ->
                    onDrag(change, change.positionChange().y)
                    change.consume()
                }
                // onComplete runs only when verticalDrag reports the drag as finished.
                if (finished) {
                    (onComplete as () -> Unit)()
                }
            }
        }
        else -> {
            // For these kinds source must be a CoroutineScope and payload a PressGestureScopeImpl;
            // other types fail here with ClassCastException.
            val scope = source as CoroutineScope
            val pressState = payload as PressGestureScopeImpl
            // Reset is launched rather than awaited, so waiting for the down can start at once.
            val resetJob = scope.launch { pressState.reset() }
            val down = awaitFirstDown()
            // With the default of awaitFirstDown, only an unconsumed down starts a press.
            down.consume()
            val onPress = callback as suspend PressGestureScopeImpl.(Offset) -> Unit
            // The identity check skips launching a press call when callback is NoPressHandler
            // itself.
            if (onPress !== NoPressHandler) {
                scope.launchAfterReset(resetJob) { onPress(pressState, down.position) }
            }
            // A null up means the gesture was cancelled, so the press state is cancelled and
            // onComplete is not called.
            val up = waitForUpOrCancellation(PointerEventPass.Main)
            if (up == null) {
                scope.launchAfterReset(resetJob) { pressState.cancel() }
            } else {
                up.consume()
                // Release is launched, not awaited, so onComplete receives the up position without
                // waiting on it.
                scope.launchAfterReset(resetJob) { pressState.release() }
                (onComplete as (Offset) -> Unit)(up.position)
            }
        }
    }
}
