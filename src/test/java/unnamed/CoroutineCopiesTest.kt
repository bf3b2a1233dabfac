/*
 * Several coroutine helpers are pinned down by what they return or leave behind. They are
 * semaphore constants and a system-property reader, a collector that tags values with a flow
 * index, completion handling, a priority mutex, DataStore's lock coordinator and preference edits.
 * Each test runs in runBlocking or plain calls, so a block that never resumes shows up as a stuck
 * test.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class CoroutineCopiesTest {
    @Test
    fun semaphoreConstantsReadTheirSystemPropertiesWithDefaults() {
        // With no override properties set, the constants take their defaults: 100 spin cycles and
        // segments of 16.
        assertEquals(100, SemaphoreConstants.MAX_SPIN_CYCLES)
        assertEquals(16, SemaphoreConstants.SEGMENT_SIZE)
        assertEquals("<PERMIT>", SemaphoreConstants.PERMIT.toString())
        // The property is cleared in finally, so a failed assertion cannot leave it set for other
        // tests.
        val name = "unnamed.test.permits"
        try {
            // Unset, the default 5 comes back. Set, the parsed value is used. 0 is rejected as out
            // of range, and a non-number as unparsable, both with IllegalStateException.
            assertEquals(5, CursorUtil.systemProp(5, name, 12))
            System.setProperty(name, "7")
            assertEquals(7, CursorUtil.systemProp(5, name, 12))
            System.setProperty(name, "0")
            assertThrows(IllegalStateException::class.java) { CursorUtil.systemProp(5, name, 12) }
            System.setProperty(name, "seven")
            assertThrows(IllegalStateException::class.java) { CursorUtil.systemProp(5, name, 12) }
        } finally {
            System.clearProperty(name)
        }
    }

    @Test
    fun combinesPerFlowCollectorSendsTheValueWithItsFlowIndex() = runBlocking<Unit> {
        val results = Channel<Any?>(1)
        // The value is paired with the given index 3. The channel holds one element, so receive
        // gets the pair without needing another coroutine.
        DelayedCollector(results, 3).emit("a")
        assertEquals(IndexedValue(3, "a"), results.receive())
    }

    @Test
    fun onCompletionRunsItsActionAfterUpstreamWithTheCause() = runBlocking<Unit> {
        // On normal completion the action sees a null cause, and what it emits follows the
        // upstream values: 1, 2, done.
        val done = CatchFlow(flowOf(1, 2)) { cause -> emit(cause ?: "done") }.toList()
        assertEquals(listOf(1, 2, "done"), done)

        val failure = IOException("upstream")
        var seenCause: Throwable? = null
        val collected = mutableListOf<Any?>()
        val thrown = runCatching {
            // After an upstream failure the action still receives the cause, but its emit is not
            // delivered. collected holds only 1, and the caller gets the original exception.
            CatchFlow(flow { emit(1); throw failure }) { cause -> seenCause = cause; emit("blocked") }.collect { collected += it }
        }.exceptionOrNull()
        assertSame(failure, seenCause)
        assertSame(failure, thrown)
        assertEquals(listOf<Any?>(1), collected)

        val handlerFailure = IllegalStateException("handler")
        // When the action itself throws, its exception is the one thrown, and the upstream failure
        // is attached to it as suppressed.
        val both = runCatching { CatchFlow(flow { throw failure }) { throw handlerFailure }.toList() }.exceptionOrNull()
        assertSame(handlerFailure, both)
        assertTrue(handlerFailure.suppressed.contains(failure))

        val collector = Job()
        // When a ProbeCoroutine around a separate Job takes the action's place, finishing
        // collection leaves that job cancelled.
        CatchFlow(flowOf(1), ProbeCoroutine(collector)).toList()
        assertTrue(collector.isCancelled)
    }

    @Test
    fun mutatorMutexCancelsALowerMutationAndRefusesWhileAHigherOneRuns() = runBlocking<Unit> {
        val mutex = MutatorMutex()
        val started = CompletableDeferred<Unit>()
        // The Default mutation signals that it has started, then suspends until cancelled, so it
        // holds the mutex until something takes it away.
        val low = async { coroutineScope { JobRunner(MutatePriority.Default, mutex, { started.complete(Unit); awaitCancellation() }, null).invoke(this) } }
        started.await()
        // UserInput outranks Default. It cancels the running mutation, takes the mutex and returns
        // its block's result, with the receiver passed in.
        val result = coroutineScope { JobRunner(MutatePriority.UserInput, mutex, { receiver -> "ran $receiver" }, "scroll").invoke(this) }
        assertEquals("ran scroll", result)
        low.join()
        assertTrue(low.isCancelled)

        val highStarted = CompletableDeferred<Unit>()
        val high = async { coroutineScope { JobRunner(MutatePriority.PreventUserInput, mutex, { highStarted.complete(Unit); awaitCancellation() }, null).invoke(this) } }
        highStarted.await()
        // Default ranks below the running PreventUserInput, so the request fails at once with a
        // CancellationException instead of waiting.
        val refused = runCatching { coroutineScope { JobRunner(MutatePriority.Default, mutex, { "ran" }, null).invoke(this) } }.exceptionOrNull()
        assertTrue(refused is CancellationException)
        high.cancel()
        high.join()
        // Cancelling the holder must release the mutex.
        assertFalse(mutex.mutex.isLocked)
    }

    @Test
    fun dataStoreCoordinatorLocksAndTriesTheLock() = runBlocking<Unit> {
        val coordinator = ConcurrencyLimiter("/data/settings.preferences_pb")
        // The mutex is not reentrant. tryWithLock inside withLock reports false and does not wait.
        val whileHeld = coordinator.withLock { coordinator.tryWithLock { acquired -> acquired } }
        assertFalse(whileHeld)
        // When the mutex is free, tryWithLock passes true and holds the mutex while its block
        // runs, then releases it.
        assertTrue(coordinator.tryWithLock { acquired -> acquired && coordinator.mutex.isLocked })
        assertFalse(coordinator.mutex.isLocked)
        // Collecting the coordinator's scope flow completes at once with no elements.
        assertEquals(emptyList<Unit>(), coordinator.scope.toList())
    }

    @Test
    fun preferenceUpdateLambdasEditACopyAndFreezeTheResult() = runBlocking<Unit> {
        val key = stringPreferencesKey("reader_font_key")
        val original = mutablePreferencesOf(key to "serif")
        val transform: suspend (MutablePreferences) -> Unit = { it[key] = "mono" }
        // Code 1 edits a copy and returns it. The original still reads serif, so its input is left
        // as it was.
        val edited = StateCopyContinuation(transform, 1)(original) as MutablePreferences
        assertEquals("mono", edited[key])
        assertEquals("serif", original[key])

        val keep: suspend (MutablePreferences) -> MutablePreferences = { it }
        // Code 0 freezes what it returns, so a later write throws IllegalStateException.
        val frozen = StateCopyContinuation(keep, 0)(edited) as MutablePreferences
        assertThrows(IllegalStateException::class.java) { frozen[key] = "sans" }
    }
}
