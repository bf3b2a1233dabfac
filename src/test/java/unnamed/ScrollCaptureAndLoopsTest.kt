/*
 * Drives two suspending helpers against content composed by ComposeHarness. The first test finds
 * the node offering ScrollByOffset and expects FloatCodec over a ScrollHost to ask it for a
 * vertical offset whose sign follows reverseScrolling, returning the amount consumed. The second
 * starts PairedSuspendCall in each mode on the main dispatcher. It expects the call to stay
 * suspended while the root is composed and to end only when cancelled.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.scrollByOffset
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.verticalScrollAxisRange
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScrollCaptureAndLoopsTest {

    @Test
    fun scrollCaptureScrollsTheContainerAlongItsDirection() {
        val asked = mutableListOf<Offset>()
        fun harness(reverse: Boolean) = ComposeHarness {
            Box(
                Modifier.size(10.dp).semantics {
                    verticalScrollAxisRange = ScrollAxisRange({ 0f }, { 100f }, reverseScrolling = reverse)
                    // Records each request and consumes half its y. Asking for 8 sends y of 8 or
                    // -8 and consumes 4 or -4, and the test expects 4 back either way.
                    scrollByOffset { offset -> asked += offset; Offset(0f, offset.y / 2) }
                },
            )
        }
        for (reverse in listOf(false, true)) {
            val node = harness(reverse).semanticsNodes().single { it.config.getOrNull(SemanticsActions.ScrollByOffset) != null }
            val consumed = runBlocking {
                suspendCoroutineUninterceptedOrReturn<Any?> { FloatCodec(ScrollHost(node), null).invoke(8f, it) }
            }
            assertEquals(4f, consumed)
        }
        assertEquals(listOf(Offset(0f, 8f), Offset(0f, -8f)), asked)
    }

    @Test
    fun boundsUpdateLoopsRunWhileTheOwnerIsComposed() {
        val harness = ComposeHarness { Box(Modifier.size(10.dp)) }
        val owner = AvSupport(harness.root)
        for (mode in 0..1) {
            // UNDISPATCHED runs the body at once up to its first suspension, so the loop is
            // already waiting before settle idles the looper.
            val loop = GlobalScope.launch(Dispatchers.Main, CoroutineStart.UNDISPATCHED) {
                suspendCoroutineUninterceptedOrReturn<Any?> { PairedSuspendCall(owner, null, mode).invoke(this, it as Continuation<*>) }
            }
            harness.settle()
            assertTrue(loop.isActive)
            loop.cancel()
            harness.settle()
            assertTrue(loop.isCancelled && loop.isCompleted)
        }
    }
}
