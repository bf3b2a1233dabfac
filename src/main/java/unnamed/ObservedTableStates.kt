/*
 * Groups a lock, two arrays sized by tableCount, two flags and a coroutine mutex. Table ids must
 * therefore run from zero to tableCount minus one.
 */
package unnamed

import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.sync.Mutex

/**
 * Room's ObservedTableStates: under [a], the observer count [b] and the trigger state [c] of each table, and [d],
 * set when the triggers must be synced again. [e] guards one trigger sync at a time; [f] is set while it runs.
 */
class ObservedTableStates(tableCount: Int) {
    @JvmField val a = ReentrantLock()
    @JvmField val b = LongArray(tableCount)
    @JvmField val c = BooleanArray(tableCount)
    @JvmField var d = false
    @JvmField val e = Mutex()
    @JvmField var f = false
}
