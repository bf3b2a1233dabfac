/*
 * Holds the shared state of a mutator mutex: an atomic slot with the running mutator, and a
 * coroutine lock that runs one mutation at a time. tryMutateOrCancel either installs a new mutator
 * in the slot and cancels the one it displaces, or refuses the new one by throwing when the
 * running mutator has higher priority.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

/**
 * Compose foundation's MutatorMutex seen from inside (its members are private there): the current
 * mutator, the lock that runs one mutation at a time, and the priority check that cancels an older
 * mutation of lower or equal priority. JobRunner is the body of its mutateWith.
 */
class MutatorMutex {
    @JvmField
    val currentMutator = AtomicReference<Mutator?>(null)

    @JvmField
    val mutex = Mutex()

    fun tryMutateOrCancel(mutator: Mutator) {
        while (true) {
            // Each pass starts from a fresh read, so when compareAndSet loses to another writer
            // the priority check is made again against the mutator that is really there.
            val oldMutator = currentMutator.get()
            if (oldMutator == null || mutator.canInterrupt(oldMutator)) {
                if (currentMutator.compareAndSet(oldMutator, mutator)) {
                    // The old mutator is cancelled only after the swap succeeds, so it is never
                    // cancelled for a newcomer that then failed to claim the slot.
                    oldMutator?.cancel()
                    break
                }
            } else {
                throw CancellationException("Current mutation had a higher priority")
            }
        }
    }
}

/** MutatorMutex's private Mutator: a running mutation's priority and job. */
class Mutator(@JvmField val priority: MutatePriority, @JvmField val job: Job) {
    /**
     * Equal priority also interrupts. By enum order Default < UserInput < PreventUserInput, a
     * Default mutator replaces a running Default one but fails against a running UserInput one.
     */
    fun canInterrupt(other: Mutator) = priority >= other.priority

    fun cancel() = job.cancel(CancellationException("Mutation interrupted"))
}

/** The receiver of a mutation (mutateWith's `T`) and its block (`suspend T.() -> R`). */
typealias MutateReceiver = Any?
typealias MutateBlock = suspend (MutateReceiver) -> Any?
