package unnamed

import java.util.WeakHashMap

// Waits here until SyncUseCase leaves src/pending: then it becomes AppContainer's member.
private val syncManagers = WeakHashMap<AppContainer, SyncUseCase>()

/** The container's sync, made on first use. */
fun AppContainer.syncManager(): SyncUseCase = synchronized(syncManagers) { syncManagers.getOrPut(this) { SyncUseCase(this) } }
