/*
 * Tests AnimationContinuation used two ways. Built with a fraction, a SeekableTransitionState and
 * an entry, it runs on the main dispatcher with the Compose harness settled after each call. Built
 * from a Transition, it runs the frame loop under a test frame clock until the transition reaches
 * its target.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.rememberTransition
import androidx.compose.runtime.MonotonicFrameClock
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnimationContinuationTest {

    /**
     * Each call creates a separate entry whose destination carries only a route.
     */
    private fun entry(route: String) = NavBackStackEntry.create(null, NavDestination("test").apply { this.route = route })

    @Test
    fun cancelledPredictiveBackSeeksBackTowardsTheTargetThenSettlesOnTheEntry() {
        val home = entry("home")
        val reader = entry("reader")
        val state = SeekableTransitionState(reader)
        val harness = ComposeHarness { rememberTransition(state) }
        // UNDISPATCHED starts the block on the test thread at once, and settle then lets the
        // harness run the frames it requested.
        fun run(block: suspend CoroutineScope.() -> Unit) {
            GlobalScope.launch(Dispatchers.Main, CoroutineStart.UNDISPATCHED, block)
            harness.settle()
        }
        // Seeking to 0.6 toward home stands for a back gesture that has started from reader.
        run { state.seekTo(0.6f, home) }
        // Continuing to 0.3 with reader keeps home as the target but lowers the fraction, as a
        // cancelled gesture moving back.
        run(AnimationContinuation(0.3f, state, reader))
        assertEquals(reader to home, state.currentState to state.targetState)
        assertEquals(0.3f, state.fraction, 0.001f)

        // At 0 the state settles on reader, with the target equal to the current state.
        run(AnimationContinuation(0f, state, reader))
        assertEquals(reader to reader, state.currentState to state.targetState)
    }

    @Test
    fun frameLoopRunsTheTransitionToItsTarget() {
        val transitionState = MutableTransitionState(false).apply { targetState = true }
        val transition = Transition(transitionState as androidx.compose.animation.core.TransitionState<Boolean>, null, null).apply { updateTarget(true) }
        // Each frame yields first so the polling loop can run, then reports a time 16 ms after the
        // previous frame: 16,000,000 ns, then 32,000,000 ns, and so on.
        val clock = object : MonotonicFrameClock {
            var frames = 0
            override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = yield().let { onFrame(16_000_000L * ++frames) }
        }
        runBlocking(clock) {
            val loop = launch { AnimationContinuation(transition).invoke(this) }
            // Yields until the state reaches true, then cancels the loop so runBlocking can
            // return.
            while (transitionState.currentState != true) yield()
            loop.cancel()
        }
        // isIdle holds once the current and target states are equal and nothing is running.
        assertEquals(true, transitionState.isIdle)
    }
}
