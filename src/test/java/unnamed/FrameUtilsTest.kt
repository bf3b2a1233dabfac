/*
 * A ScrollableState is scrolled two ways. One is the ScrollBy semantics action on a box given
 * FrameUtils.createFlow. The other is FrameUtils.awaitFrameTime driving a ScrollingLogic on a fake
 * frame clock. The state records each delta it consumes, scaled by share, so the tests can compare
 * what was asked with what was taken.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.OnScrollChangedDispatcher
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FrameUtilsTest {

    @Test
    fun scrollableHelperScrollsTheStateAndSemanticsScrollReportsWhatWasConsumed() {
        val deltas = mutableListOf<Float>()
        var share = 1f
        // The state returns the consumed part, delta times share: all of it at 1, half at 0.5.
        val state = ScrollableState { delta -> deltas += delta * share; delta * share }
        val harness = ComposeHarness {
            // The modifier from createFlow is what gives the box its ScrollBy action. The
            // orientation and the two flags go in by position.
            Box(Modifier.size(50.dp).then(FrameUtils.createFlow(state, Orientation.Vertical, true, false)))
        }
        val scrollBy = harness.semanticsNodes().firstNotNullOf { it.config.getOrNull(SemanticsActions.ScrollBy) }
        // This asks for 40 pixels down. settle lets the scroll run on the main looper before the
        // sum is read.
        scrollBy.action!!(0f, 40f)
        harness.settle()
        assertEquals(40f, deltas.sum(), 0.01f)

        deltas.clear()
        share = 0.5f
        // A fling that returns 0 and a dispatcher that ignores deltas leave only the drag path. No
        // fling and no nested parent take any part of the delta.
        val logic = ScrollingLogic(
            state, null, object : FlingBehavior { override suspend fun ScrollScope.performFling(initialVelocity: Float) = 0f },
            Orientation.Vertical, false, NestedScrollDispatcher(), object : OnScrollChangedDispatcher {
                override fun dispatchScrollDeltaInfo(delta: Offset) {}
            }, { true },
        )
        val clock = object : MonotonicFrameClock {
            var time = 0L
            // Frame times start at 0 and step by 16 ms per call, so the logic sees time move
            // without a real clock.
            override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = onFrame(16_000_000L * time++)
        }
        // Running under the clock routes the logic's frame waits to the fake clock. The packed
        // offset asks for 30 pixels down.
        val consumed = runBlocking(clock) { FrameUtils.awaitFrameTime(logic, Offset(0f, 30f).packedValue) }
        assertEquals(0f, consumed.x)
        assertEquals(deltas.sum(), consumed.y, 0.01f)
        // Nothing moves on x, and y equals what the state recorded. With share 0.5 the state takes
        // only half of each step, so y must be positive but below the 30 asked.
        assertEquals(true, consumed.y > 0f && consumed.y < 30f)
    }
}
