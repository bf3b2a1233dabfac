/*
 * Runs the cursor blink and word-boundary code directly. The blink test invokes CoroutineBlock on
 * a JobHolder inside runBlocking and watches cursorAlpha and the job kept in ref. The boundary
 * test measures real text with native graphics and asks for the packed range around an offset.
 */
package unnamed

import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Text copies of Compose foundation: the cursor's blink (CoroutineBlock's label 7, CursorAnimationState's
 * snapToVisibleAndAnimate, and its PendingJobBlock) and the word boundary a selection snaps to (TypeSystemAdapter's
 * BoundaryFunction).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextCopiesTest {
    private val completion = Continuation<Any?>(EmptyCoroutineContext) {}

    @Test
    fun aNewBlinkReplacesThePreviousOneAndTheCursorHidesWhenItEnds() = runBlocking {
        val cursor = JobHolder(animate = true)
        // Each invoke must return true and leave its new blink job in cursor.ref. Once yield lets
        // that job start, the cursor shows at alpha 1.
        assertTrue(CoroutineBlock(cursor, completion, 7).invoke(this, completion) as Boolean)
        val first = cursor.ref.get()!!
        yield()
        assertEquals(1f, cursor.cursorAlpha)
        assertTrue(CoroutineBlock(cursor, completion, 7).invoke(this, completion) as Boolean)
        val second = cursor.ref.get()!!
        yield()
        assertTrue(first.isCancelled)
        assertEquals(1f, cursor.cursorAlpha)
        // After 700 ms of the second blink the cursor is hidden, and cancelling that job keeps
        // alpha at 0.
        delay(700)
        assertEquals(0f, cursor.cursorAlpha)
        second.cancelAndJoin()
        assertEquals(0f, cursor.cursorAlpha)
    }

    @Test
    fun theSelectionBoundaryIsTheWordAroundTheOffset() {
        val resolver = createFontFamilyResolver(RuntimeEnvironment.getApplication())
        val layout = TextMeasurer(resolver, Density(1f), LayoutDirection.Ltr).measure("read later", TextStyle.Default)
        // Offset 7 falls inside later, which spans 5 to 10 in read later. The result packs the
        // start into the high 32 bits and the end into the low ones.
        assertEquals((5L shl 32) or 10L, TypeSystemAdapter.ZERO.getLongAt(LongSource(LongArrayView(layout)), 7))
    }
}
