/*
 * Runs the pointer-input bodies built by ArticleWarmupContinuation inside a composed 200 dp box
 * and feeds them touch events through ComposeHarness. The last constructor argument picks the
 * body. With 0 it is a drag body that calls onDrag on each move and then the completion callback.
 * With 1 it is a tap body that runs onPress in a PressGestureScope and then reports where the tap
 * landed. Each event goes to the root view, and the harness settles before the next one, so the
 * gesture coroutine sees the events one at a time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.MotionEvent
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.coroutineScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GestureBodiesTest {

    /**
     * Event times step 10 ms per point, starting at 0. settle() after each dispatch lets the
     * gesture coroutine handle that event before the next arrives.
     */
    private fun ComposeHarness.touch(vararg points: Pair<Int, Offset>) {
        points.forEachIndexed { index, (action, at) ->
            root.dispatchTouchEvent(MotionEvent.obtain(0L, 10L * index, action, at.x, at.y, 0))
            settle()
        }
    }

    private fun harness(gesture: suspend PointerInputScope.() -> Unit) =
        ComposeHarness { Box(Modifier.size(200.dp).pointerInput(Unit) { gesture() }) }

    @Test
    fun dragBodyFollowsTheDragPastTheSlopAndCompletes() {
        val amounts = mutableListOf<Float>()
        var completed = false
        val onDrag = { _: PointerInputChange, amount: Float -> amounts += amount }
        // awaitEachGesture restarts the body once a gesture ends. The drag body gets null for the
        // coroutine scope and for the press scope.
        val harness = harness { awaitEachGesture { ArticleWarmupContinuation(null, onDrag, { completed = true }, null, 0)() } }

        harness.touch(
            MotionEvent.ACTION_DOWN to Offset(20f, 20f), MotionEvent.ACTION_MOVE to Offset(20f, 60f),
            MotionEvent.ACTION_MOVE to Offset(20f, 90f), MotionEvent.ACTION_UP to Offset(20f, 90f),
        )

        assertTrue(completed)
        // The moves are 40 px and then 30 px. The second is reported whole as 30, while the first
        // only has to fall in 20..40, because crossing the touch slop before the drag starts takes
        // part of it.
        assertEquals(2, amounts.size)
        assertEquals(30f, amounts[1], 0.01f)
        assertTrue(amounts[0] in 20f..40f)
    }

    @Test
    fun tapBodyPressesReleasesAndTaps() {
        var pressedAt: Offset? = null
        var released: Boolean? = null
        var tappedAt: Offset? = null
        val onPress: suspend PressGestureScope.(Offset) -> Unit = { pressedAt = it; released = tryAwaitRelease() }
        val harness = harness {
            // PressGestureScopeImpl wraps this PointerInputScope so that onPress can call
            // tryAwaitRelease. coroutineScope gives the tap body a CoroutineScope that lasts as
            // long as the pointerInput block.
            val press = PressGestureScopeImpl(this)
            coroutineScope {
                val gesture = ArticleWarmupContinuation(this, onPress, { at: Offset -> tappedAt = at }, press, 1)
                awaitEachGesture { gesture() }
            }
        }

        harness.touch(MotionEvent.ACTION_DOWN to Offset(15f, 25f), MotionEvent.ACTION_UP to Offset(15f, 25f))

        assertEquals(Offset(15f, 25f), pressedAt)
        // The UP arrived without a cancel, so tryAwaitRelease resumed with true.
        assertEquals(true, released)
        assertEquals(Offset(15f, 25f), tappedAt)
    }
}
