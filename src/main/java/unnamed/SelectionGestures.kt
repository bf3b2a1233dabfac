/*
 * Runs Compose's text-selection pointer gestures. awaitPress waits for a press, then
 * mouseSelection, touchFirstPress or touchRepeatPress handles it and reports to a selection or
 * drag observer. Each public entry casts a private suspend extension to a plain function that
 * takes the continuation last, which is how suspend functions are called at runtime, so a caller
 * holding a Continuation can invoke them directly. Once a handler has started a selection, it
 * always ends it with a done, stop or cancel call, even when its coroutine is cancelled.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.gestures.pointerSlop
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.text.selection.isShiftPressed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.platform.ViewConfiguration
import kotlinx.coroutines.CancellationException
import kotlin.coroutines.Continuation

/**
 * Compose foundation's private text-selection gesture handlers (SelectionGestures.kt), called the
 * way the decompiled gesture block calls them: with the pointer scope first and its continuation
 * last, each returning the suspension marker while it waits.
 */
internal object SelectionGestures {
    @JvmStatic fun awaitPress(scope: AwaitPointerEventScope, completion: Continuation<*>): Any? =
        (AwaitPointerEventScope::awaitDown as (AwaitPointerEventScope, Continuation<*>) -> Any?)(scope, completion)

    @JvmStatic fun mouseSelection(
        scope: AwaitPointerEventScope, observer: MouseSelectionObserver, counter: PointerSwipeInput, down: PointerEvent,
        completion: Continuation<*>,
    ): Any? = (AwaitPointerEventScope::mouseSelectionBtf2 as (AwaitPointerEventScope, Any, Any, Any, Continuation<*>) -> Any?)(
        scope, observer, counter, down, completion,
    )

    @JvmStatic fun touchFirstPress(scope: AwaitPointerEventScope, observer: TextDragObserver, down: PointerEvent, completion: Continuation<*>): Any? =
        (AwaitPointerEventScope::touchSelectionFirstPress as (AwaitPointerEventScope, Any, Any, Continuation<*>) -> Any?)(scope, observer, down, completion)

    /** The press count is handed on too; the handler starts a selection on any repeated press. */
    @JvmStatic fun touchRepeatPress(
        scope: AwaitPointerEventScope, observer: TextDragObserver, down: PointerEvent, clicks: Int, completion: Continuation<*>,
    ): Any? = (AwaitPointerEventScope::touchSelectionSubsequentPress as (AwaitPointerEventScope, Any, Any, Continuation<*>) -> Any?)(
        scope, observer, down, completion,
    )
}

/**
 * Waits in the Main pass for an event in which every change went down, consumed or not; an event
 * where only some pointers went down is skipped.
 */
private suspend fun AwaitPointerEventScope.awaitDown(): PointerEvent {
    var event: PointerEvent
    do {
        event = awaitPointerEvent(PointerEventPass.Main)
    } while (!event.changes.all { it.changedToDownIgnoreConsumed() })
    return event
}

/**
 * The distance must be strictly less than the slop for that pointer's type, so a long press that
 * drifted exactly the slop distance is rejected.
 */
private fun distanceIsTolerable(viewConfiguration: ViewConfiguration, change1: PointerInputChange, change2: PointerInputChange): Boolean =
    (change1.position - change2.position).getDistance() < viewConfiguration.pointerSlop(change1.type)

/**
 * changedToUp is false for an up that is already consumed, so only the unconsumed releases in the
 * current event are consumed here.
 */
private fun AwaitPointerEventScope.consumeUps() = currentEvent.changes.forEach { if (it.changedToUp()) it.consume() }

private suspend fun AwaitPointerEventScope.mouseSelectionBtf2(
    observer: MouseSelectionObserver,
    clicksCounter: PointerSwipeInput,
    down: PointerEvent,
) {
    val downChange = down.changes[0]
    // A shift-press extends the existing selection; if onExtend declines, the press stays
    // unconsumed for other handlers.
    if (down.isShiftPressed) {
        if (observer.onExtend(downChange.position)) {
            try {
                downChange.consume()
                // drag returns true only when the pointer lifts normally; a cancelled drag leaves
                // the releases alone.
                if (drag(downChange.id) { if (observer.onExtendDrag(it.position)) it.consume() }) consumeUps()
            } finally {
                // Runs even when the drag is cancelled or throws, so the observer always hears
                // that the gesture ended.
                observer.onDragDone()
            }
        }
    } else {
        // Click counts map 1 to character, 2 to word, and anything else (3 or more, and also 0) to
        // paragraph.
        val selectionAdjustment = when (clicksCounter.clicks) {
            1 -> SelectionAdjustment.None
            2 -> SelectionAdjustment.Word
            else -> SelectionAdjustment.Paragraph
        }
        if (observer.onStart(downChange.position, selectionAdjustment, clicksCounter.clicks)) {
            try {
                downChange.consume()
                // Word and paragraph presses always consume their release. A single click consumes
                // it only after onDrag has accepted a move, so a plain click leaves its up for
                // other handlers.
                var dragConsumed = selectionAdjustment != SelectionAdjustment.None
                val shouldConsumeUp = drag(downChange.id) {
                    if (observer.onDrag(it.position, selectionAdjustment)) {
                        it.consume()
                        dragConsumed = true
                    }
                }
                if (shouldConsumeUp && dragConsumed) consumeUps()
            } finally {
                observer.onDragDone()
            }
        }
    }
}

/** The first press waits for a long press before it selects; a plain tap selects nothing. */
private suspend fun AwaitPointerEventScope.touchSelectionFirstPress(observer: TextDragObserver, downEvent: PointerEvent) {
    try {
        val firstDown = downEvent.changes.first()
        // This is null when the press ends before the long-press timeout, and then nothing is
        // selected.
        val longPress = awaitLongPressOrCancellation(firstDown.id)
        if (longPress != null && distanceIsTolerable(viewConfiguration, firstDown, longPress)) {
            observer.onStart(longPress.position)
            // onStart gets an absolute position, but onDrag gets per-event deltas from
            // positionChange.
            if (drag(longPress.id) { observer.onDrag(it.positionChange()); it.consume() }) {
                consumeUps()
                observer.onStop()
            } else {
                observer.onCancel()
            }
        }
    } catch (c: CancellationException) {
        // A cancellation reaches the observer as onCancel and is then rethrown, so the coroutine
        // still ends.
        observer.onCancel()
        throw c
    }
}

private enum class DownResolution { Up, Drag, Timeout, Cancel }

/** A repeated press selects at once: a tap, a drag past the slop or a long press. */
private suspend fun AwaitPointerEventScope.touchSelectionSubsequentPress(observer: TextDragObserver, downEvent: PointerEvent) {
    try {
        val firstDown = downEvent.changes.first()
        val pointerId = firstDown.id
        var overSlop: Offset = Offset.Unspecified
        // A null result means the pointer stayed down, without lifting or moving past the slop,
        // until the long-press timeout; it counts as Timeout.
        val downResolution = withTimeoutOrNull(viewConfiguration.longPressTimeoutMillis) {
            // The callback runs once the move passes the touch slop: it consumes the move and
            // keeps the excess over the slop for the first onDrag.
            val firstDragPastSlop = awaitTouchSlopOrCancellation(pointerId) { change, slop ->
                change.consume()
                overSlop = slop
            }
            if (firstDragPastSlop != null && overSlop.isSpecified) return@withTimeoutOrNull DownResolution.Drag
            // The slop wait ended without a drag. An up of the first pointer makes this a tap;
            // anything else, such as a consumed pointer, is a cancel, and the observer is never
            // called for it.
            val currentChange = currentEvent.changes.first()
            if (currentChange.changedToUpIgnoreConsumed()) {
                currentChange.consume()
                DownResolution.Up
            } else {
                DownResolution.Cancel
            }
        } ?: DownResolution.Timeout
        if (downResolution == DownResolution.Cancel) return
        // A tap, a drag and a timeout all start at the original down position.
        observer.onStart(firstDown.position)
        if (downResolution == DownResolution.Up) {
            observer.onStop()
            return
        } else if (downResolution == DownResolution.Drag) {
            // Feeds the excess over the slop as the first delta, so the selection catches up with
            // the finger before the drag loop starts.
            observer.onDrag(overSlop)
        }
        // Reached after a timeout or a drag; the same loop runs for both until the pointer lifts
        // or is cancelled.
        if (drag(pointerId) { observer.onDrag(it.positionChange()); it.consume() }) {
            consumeUps()
            observer.onStop()
        } else {
            observer.onCancel()
        }
    } catch (c: CancellationException) {
        observer.onCancel()
        throw c
    }
}
