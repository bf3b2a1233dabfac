/*
 * A Compose modifier node that combines focus tracking with a delegated suspending pointer-input
 * node. Focus events set the focused flag. Every pointer event and cancellation is passed on to
 * the delegate, whose coroutine runs the stylus gesture block once per gesture. The gesture block
 * is given the node itself, so it can request focus on it and read the handler current at that
 * moment.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusRequesterModifierNode
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.unit.IntSize

/**
 * Compose foundation's StylusHandwritingNode: it tracks whether it is focused, and its pointer
 * input runs the stylus gesture of PointerSwipeJob (variant 1), which focuses the node once a
 * stylus moves past the slop and then calls [clickHandler].
 */
class SwipeNode(var clickHandler: () -> Unit) :
    DelegatingNode(), PointerInputModifierNode, FocusEventModifierNode, FocusRequesterModifierNode {

    /**
     * Changes only when a focus event arrives. It starts false even if the node is created inside
     * focused content.
     */
    var focused: Boolean = false
        private set

    override fun onFocusEvent(focusState: FocusState) {
        focused = focusState.isFocused
    }

    /**
     * delegate attaches the pointer-input node to this node's lifecycle, so its gesture coroutine
     * starts and stops with this node.
     */
    @Suppress("UNCHECKED_CAST")
    private val pointerInput = delegate(
        SuspendingPointerInputModifierNode { awaitEachGesture(PointerSwipeJob(this@SwipeNode, null) as suspend AwaitPointerEventScope.() -> Unit) },
    )

    /**
     * Every pass is forwarded so that the delegate's coroutine sees the events; this node does no
     * pointer handling of its own.
     */
    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) =
        pointerInput.onPointerEvent(pointerEvent, pass, bounds)

    /**
     * Forwarding cancellation lets the delegate end a gesture that is in progress.
     */
    override fun onCancelPointerInput() = pointerInput.onCancelPointerInput()
}

/** The handler's call, as the gesture block makes it. */
fun (() -> Unit).onClick() = invoke()
