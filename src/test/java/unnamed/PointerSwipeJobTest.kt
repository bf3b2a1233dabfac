/*
 * Drives PointerSwipeJob and SwipeNode with synthetic MotionEvents in a Robolectric Compose
 * harness and records which selection callbacks fire. Each test composes a 200 dp Box and feeds
 * down, move and up events of one tool type through send. send dispatches every event to the root
 * view and settles composition before the next one. The calls list, which both observers append
 * to, is then compared with the expected sequence. Visibility checks are suppressed so that
 * Compose's internal observer types can be implemented here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.view.InputDevice
import android.view.MotionEvent
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PointerSwipeJobTest {

    /**
     * JUnit makes a new instance for each test, so every test starts with an empty log.
     */
    private val calls = mutableListOf<String>()

    /**
     * Only onStart records anything and returns true, so each recorded entry shows the down
     * position and click count that the job passed in.
     */
    private val mouse = object : MouseSelectionObserver {
        override fun onExtend(downPosition: Offset) = false
        override fun onExtendDrag(dragPosition: Offset) = false
        override fun onStart(downPosition: Offset, adjustment: SelectionAdjustment, clickCount: Int) =
            true.also { calls += "mouse start $downPosition $clickCount" }
        override fun onDrag(dragPosition: Offset, adjustment: SelectionAdjustment) = false
        override fun onDragDone() { calls += "mouse done" }
    }

    /**
     * Only start, stop and cancel are logged, which keeps the expected sequences short.
     */
    private val touch = object : TextDragObserver {
        override fun onDown(point: Offset) {}
        override fun onUp() {}
        override fun onStart(startPoint: Offset) { calls += "touch start $startPoint" }
        override fun onDrag(delta: Offset) {}
        override fun onStop() { calls += "touch stop" }
        override fun onCancel() { calls += "touch cancel" }
    }

    /**
     * Each Triple is action, event time and position. One pointer with id 0 is sent, and the down
     * time is always 0.
     */
    private fun ComposeHarness.send(toolType: Int, vararg events: Triple<Int, Long, Offset>) = events.forEach { (action, time, at) ->
        val properties = MotionEvent.PointerProperties().also { it.id = 0; it.toolType = toolType }
        val coords = MotionEvent.PointerCoords().also { it.x = at.x; it.y = at.y }
        // The input source must agree with the tool type, because the job branches on what kind of
        // pointer pressed.
        val source = when (toolType) {
            MotionEvent.TOOL_TYPE_MOUSE -> InputDevice.SOURCE_MOUSE
            MotionEvent.TOOL_TYPE_STYLUS -> InputDevice.SOURCE_STYLUS
            else -> InputDevice.SOURCE_TOUCHSCREEN
        }
        // A mouse reports the primary button on every event except UP, which makes down and move a
        // button press and up its release.
        val buttons = if (toolType == MotionEvent.TOOL_TYPE_MOUSE && action != MotionEvent.ACTION_UP) MotionEvent.BUTTON_PRIMARY else 0
        // The obtain arguments after the pointer arrays are meta state 0, the button state, x and
        // y precision 1, device 0, edge flags 0, the source and flags 0.
        root.dispatchTouchEvent(MotionEvent.obtain(0L, time, action, 1, arrayOf(properties), arrayOf(coords), 0, buttons, 1f, 1f, 0, 0, source, 0))
        // Settling after each event lets the gesture coroutine consume it before the next one
        // arrives.
        settle()
    }

    /**
     * The counter factory receives the pointer scope so that the click counter can read that
     * scope's viewConfiguration. The fourth PointerSwipeJob argument is null.
     */
    private fun selectionHarness(counter: (AwaitPointerEventScope) -> PointerSwipeInput) = ComposeHarness {
        Box(Modifier.size(200.dp).pointerInput(Unit) {
            val clicks = counter(awaitPointerEventScope { this })
            // The cast presents PointerSwipeJob as the suspend lambda that awaitEachGesture runs
            // once for each gesture.
            awaitEachGesture(PointerSwipeJob(clicks, mouse, touch, null) as suspend AwaitPointerEventScope.() -> Unit)
        })
    }

    @Test
    fun touchPressesAreCountedAndARepeatedTapStartsASelection() {
        var counter: PointerSwipeInput? = null
        val harness = selectionHarness { scope -> PointerSwipeInput(scope.viewConfiguration).also { counter = it } }
        val down = MotionEvent.ACTION_DOWN
        val up = MotionEvent.ACTION_UP

        // A first finger tap from 0 to 50 ms reaches neither observer.
        harness.send(MotionEvent.TOOL_TYPE_FINGER, Triple(down, 0L, Offset(10f, 10f)), Triple(up, 50L, Offset(10f, 10f)))
        assertEquals(listOf<String>(), calls)
        // A second tap 100 ms after the first lift and 2 px away is counted as click 2. It starts
        // a touch selection at its own position, which stops on lift.
        harness.send(MotionEvent.TOOL_TYPE_FINGER, Triple(down, 150L, Offset(12f, 10f)), Triple(up, 200L, Offset(12f, 10f)))

        assertEquals(2, counter!!.clicks)
        assertEquals(listOf("touch start ${Offset(12f, 10f)}", "touch stop"), calls)
    }

    @Test
    fun aMousePressGoesToMouseSelectionWithItsClickCount() {
        val harness = selectionHarness { scope -> PointerSwipeInput(scope.viewConfiguration) }

        // A mouse click at (30, 40) that lasts 40 ms reaches onStart with click count 1 and then
        // onDragDone. The touch observer is never called.
        harness.send(
            MotionEvent.TOOL_TYPE_MOUSE,
            Triple(MotionEvent.ACTION_DOWN, 0L, Offset(30f, 40f)), Triple(MotionEvent.ACTION_UP, 40L, Offset(30f, 40f)),
        )

        assertEquals(listOf("mouse start ${Offset(30f, 40f)} 1", "mouse done"), calls)
    }

    /**
     * update swaps in the new click handler without recreating the node. Equality compares the
     * lambda by identity, so composing again with the same lambda leaves the node as it is.
     */
    private class HandwritingElement(val onSlop: () -> Unit) : ModifierNodeElement<SwipeNode>() {
        override fun create() = SwipeNode(onSlop)
        override fun update(node: SwipeNode) { node.clickHandler = onSlop }
        override fun equals(other: Any?) = other is HandwritingElement && other.onSlop === onSlop
        override fun hashCode() = onSlop.hashCode()
    }

    @Test
    fun aStylusMovingPastTheSlopFocusesTheFieldAndAFingerDoesNot() {
        var focused = false
        var handwriting = 0
        val onSlop = { handwriting++; Unit }
        val harness = ComposeHarness {
            Box(Modifier.size(200.dp).then(HandwritingElement(onSlop)).onFocusChanged { focused = it.isFocused }.focusTarget())
        }
        // The same stroke is used for both tools: down at (20, 20), a 60 px move down, then up.
        val strokes = arrayOf(
            Triple(MotionEvent.ACTION_DOWN, 0L, Offset(20f, 20f)), Triple(MotionEvent.ACTION_MOVE, 30L, Offset(20f, 80f)),
            Triple(MotionEvent.ACTION_UP, 60L, Offset(20f, 80f)),
        )

        // A finger stroke neither focuses the box nor calls onSlop. The identical stylus stroke
        // does both, and does so once.
        harness.send(MotionEvent.TOOL_TYPE_FINGER, *strokes)
        assertEquals(false to 0, focused to handwriting)
        harness.send(MotionEvent.TOOL_TYPE_STYLUS, *strokes)
        assertEquals(true to 1, focused to handwriting)
    }
}
