package unnamed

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
import org.robolectric.annotation.Config

/** The text cursor's blink: CoroutineBlock's label 7 (CursorAnimationState.snapToVisibleAndAnimate) and its PendingJobBlock. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CursorBlinkTest {
    private val completion = Continuation<Any?>(EmptyCoroutineContext) {}

    @Test
    fun aNewBlinkReplacesThePreviousOneAndTheCursorHidesWhenItEnds() = runBlocking {
        val cursor = JobHolder(animate = true)
        assertTrue(CoroutineBlock(cursor, completion, 7).invoke(this, completion) as Boolean)
        val first = cursor.ref.get()!!
        yield()
        assertEquals(1f, cursor.cursorAlpha)
        assertTrue(CoroutineBlock(cursor, completion, 7).invoke(this, completion) as Boolean)
        val second = cursor.ref.get()!!
        yield()
        assertTrue(first.isCancelled)
        assertEquals(1f, cursor.cursorAlpha)
        delay(700)
        assertEquals(0f, cursor.cursorAlpha)
        second.cancelAndJoin()
        assertEquals(0f, cursor.cursorAlpha)
    }
}
