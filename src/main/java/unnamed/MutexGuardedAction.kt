package unnamed

import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext

class MutexGuardedAction(
    val scope: SourceHandle,
    val guard: GuardOptions,
    val mutex: Semaphore,
    val action: ActionMode
) : Operation {

    override suspend fun decode(): OperationResult {
        // The permit is held for the whole run and released even on failure.
        mutex.acquire()
        // Acquiring before the try means a failed acquire never releases a permit it did not take.
        try {
            return withContext(CallContexts.empty) { performAction(this@MutexGuardedAction) }
        } finally {
            mutex.release()
        }
    }
}
