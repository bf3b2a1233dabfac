package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ConcurrencyLimiter(maxConcurrent: String) {
    val mutex = Mutex()
    val counter = AtomicHolder(5)
    val scope = ScopeHolder(1, JobSpec(2, null, 2))
    fun currentCount(): Int? = (counter.atomic as AtomicInteger).get()
    /**
     * Suspends until the mutex is free. Mutex is not reentrant, so calling this again from inside
     * action deadlocks.
     */
    suspend fun <T> withLock(
            action: suspend () -> T
    ): T = mutex.withLock { action() }

    // Runs the block whether or not the lock was free; unlocks only if it was taken here.
    suspend fun <T> tryWithLock(
            block: suspend (Boolean) -> T
    ): T {
        // tryLock never suspends, so the block runs at once and gets false when another holder has
        // the lock.
        val acquired = mutex.tryLock()
        try {
            return block(acquired)
        } finally {
            if (acquired) mutex.unlock()
        }
    }
}
