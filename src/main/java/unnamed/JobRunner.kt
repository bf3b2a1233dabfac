/*
 * Runs block with action under a MutatorMutex: it registers a Mutator with the priority and the
 * scope's Job, locks the mutex and returns block's result, then clears the owner and unlocks even
 * if block throws.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class JobRunner(
    val session: MutatePriority,
    val handle: MutatorMutex,
    val block: MutateBlock,
    val action: MutateReceiver,
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        // Throws if the scope's context has no Job.
        val owner = Mutator(session, scope.coroutineContext[Job]!!)
        handle.tryMutateOrCancel(owner)
        val job = handle.mutex
        job.lock()
        try {
            return block(action)
        } finally {
            try {
                // Clear the current owner only if it is still this one.
                val ref = handle.currentMutator
                ref.compareAndSet(owner, null)
            } finally {
                job.unlock(null)
            }
        }
    }
}
