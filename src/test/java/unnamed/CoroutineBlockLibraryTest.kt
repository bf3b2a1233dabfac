/*
 * Each CoroutineBlock is built with a code that picks one library block, then invoked directly.
 * The tests read back the return value, or the effect on a lifecycle, job or thread. The
 * suppression lets them build internal DataStore and Lifecycle types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.Data
import androidx.datastore.core.UnInitialized
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * CoroutineBlock's library blocks: DataStore's data-stream predicate (9), runInterruptible (11), the lifecycle scope's
 * register (12), Room's blocking runner (13).
 */
class CoroutineBlockLibraryTest {
    /**
     * This completion discards what it receives. The tests use only invoke's return value.
     */
    private val completion = Continuation<Any?>(EmptyCoroutineContext) {}

    @Test
    fun dataStreamDropsVersionsNotNewerThanTheStart() {
        val start = Data("start", 0, 3)
        // The third Data argument is the version compared with the start's 3. The predicate
        // returns true, meaning drop, at or below 3, and false above it.
        fun dropped(state: Any) = CoroutineBlock(start, completion, 9).invoke(state, completion) as Boolean
        assertTrue(dropped(Data("older", 0, 2)))
        assertTrue(dropped(Data("same", 0, 3)))
        assertFalse(dropped(Data("newer", 0, 4)))
        assertFalse(dropped(UnInitialized))
    }

    @Test
    fun interruptibleCallReturnsOrIsInterruptedByCancellation() {
        val scope = CoroutineScope(Job())
        // On an active scope, the block's result comes back unchanged.
        assertEquals("done", CoroutineBlock({ "done" }, completion, 11).invoke(scope, completion))

        val job = Job()
        val started = CountDownLatch(1)
        var outcome: Result<Any?>? = null
        // The worker writes both variables and the test reads them after join. interruptedAfter
        // starts true, so a worker that never reached that line fails the last assertion.
        var interruptedAfter = true
        val worker = thread {
            outcome = runCatching {
                CoroutineBlock({ started.countDown(); Thread.sleep(30_000) }, completion, 11).invoke(CoroutineScope(job), completion)
            }
            interruptedAfter = Thread.currentThread().isInterrupted
        }
        // Cancelling only after the block is inside sleep means the cancellation has to interrupt
        // a blocked thread.
        assertTrue(started.await(5, TimeUnit.SECONDS))
        job.cancel()
        worker.join(5_000)
        val error = outcome!!.exceptionOrNull() as CancellationException
        assertEquals("Blocking call was interrupted due to parent cancellation", error.message)
        assertTrue(error.cause is InterruptedException)
        // The interrupt flag must be cleared by the time the CancellationException is thrown, so
        // the thread is not left interrupted.
        assertFalse(interruptedAfter)
    }

    @Test
    fun lifecycleScopeRegistersOrCancels() {
        val owner = object : LifecycleOwner {
            override val lifecycle: Lifecycle get() = registry
            // createUnsafe skips the main-thread check, so the test thread can drive the registry.
            val registry = LifecycleRegistry.createUnsafe(this)
        }
        // At CREATED, register adds one observer. Setting DESTROYED afterwards must cancel the
        // scope's job through that observer.
        owner.registry.currentState = Lifecycle.State.CREATED
        val scope = LifecycleCoroutineScopeImpl(owner.registry, SupervisorJob())
        CoroutineBlock(scope, completion, 12).invoke(scope, completion)
        assertEquals(1, owner.registry.observerCount)
        owner.registry.currentState = Lifecycle.State.DESTROYED
        assertTrue(scope.coroutineContext[Job]!!.isCancelled)

        // A destroyed lifecycle gets no observer: the scope is cancelled at once.
        val late = LifecycleCoroutineScopeImpl(owner.registry, SupervisorJob())
        CoroutineBlock(late, completion, 12).invoke(late, completion)
        assertTrue(late.coroutineContext[Job]!!.isCancelled)
    }

    @Test
    fun roomBlockingRunnerReturnsTheBlockResultOrItsFailure() {
        // The block runs inside runBlocking's scope. Even a block that suspends, as delay(10)
        // does, must return its result through invoke.
        fun run(block: suspend CoroutineScope.() -> Any?) = runBlocking { CoroutineBlock(block, completion, 13).invoke(this, completion) }
        assertEquals(42, run { 42 })
        assertEquals("late", run { delay(10); "late" })
        // The block's failure reaches the caller with its type and message intact.
        assertEquals("broken", assertThrows(IllegalStateException::class.java) { run { error("broken") } }.message)
    }
}
