/*
 * Runs the server sync under a mutex so that only one sync happens at a time, and sets a state
 * flag around each run. The page loop reads the stored sync id and time, asks the server for the
 * next page, applies it, and stores the new position before looping. Warm-up keys gathered across
 * pages are added to the owed count and sent through an unbounded channel that StartupRoutine
 * drains.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The app's sync (what AppContainer.syncManager() gives): asks the server for the changes since the stored sync
 * state, page by page, and applies each page to the database with [syncPages]. After each page the state is stored:
 * the page's syncId while more pages follow (an interrupted sync goes on from there), else its serverUpdateTime, from
 * which the next sync starts (ReaderSettingsStore.setSyncTime, which removes the syncId). A page that syncPages ends
 * (one without its summary page) ends the sync. The warm-up keys of new or renamed articles are counted in
 * article_warmup_pending and handed to the article resource cache through [warmupKeys]. One sync runs at a time;
 * [state] is true while one runs.
 */
class SyncUseCase(val app: AppContainer) {
    /**
     * Set inside the lock, so it only reflects the sync that holds the lock, not callers still
     * waiting for it.
     */
    private val running = MutableStateFlow(false)
    /**
     * A second caller waits for the running sync to finish, then runs its own full pass from the
     * state that sync stored.
     */
    private val mutex = Mutex()
    /**
     * Unbounded, so trySend never fails for lack of room. Batches stay queued until the warm-up
     * routine reads them.
     */
    private val keys = Channel<List<String>>(Channel.UNLIMITED)

    val state: StateFlow<Boolean> = running.asStateFlow()

    /** The warm-up keys of each sync, for the article resource cache (StartupRoutine takes them). */
    val warmupKeys: ReceiveChannel<List<String>> get() = keys

    suspend fun sync(trigger: SyncMode): SyncResult = mutex.withLock {
        running.value = true
        try {
            val collected = ArrayList<String>()
            // Any non-cancellation exception becomes a failure with code -1 and the exception's
            // message, or its text when there is no message. Cancellation still propagates.
            val result = try {
                pages(collected)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                SyncFailure(-1, e.message ?: e.toString())
            }
            // Keys from pages applied before a failure are still counted and sent. The owed count
            // is raised before the send, so keys lost with the process are caught up on the next
            // start.
            if (collected.isNotEmpty()) {
                app.app.prefsHolder().edit {
                    it[ReaderSettingsStore.ARTICLE_WARMUP_PENDING_KEY] = (it[ReaderSettingsStore.ARTICLE_WARMUP_PENDING_KEY] ?: 0) + collected.size
                }
                // Sends a snapshot of the list, so later changes to collected cannot reach the
                // receiver.
                keys.trySend(collected.toList())
            }
            result
        } finally {
            running.value = false
        }
    }

    private suspend fun pages(collected: MutableList<String>): SyncResult {
        val prefs = app.app.prefsHolder()
        while (true) {
            // Reread on every pass, because the previous page has just stored a new sync id or
            // time.
            val stored = prefs.data.first()
            val response = app.api().sync(stored[ReaderSettingsStore.SYNC_ID_KEY], stored[ReaderSettingsStore.SYNC_TIME_KEY])
            // The importing answer is checked before success, so code 202 is never treated as a
            // page.
            if (response.code == IMPORTING_CODE) return SyncImporting
            val page = response.data
            // An unsuccessful response, or a successful one without a page, ends the sync with the
            // server's code and message.
            if (!response.isSuccess || page == null) return SyncFailure(response.code, response.getMessage())
            val applied = syncPages(page, this, collected)
            val syncId = page.syncId
            // The position is stored even when this page ends the sync, so the next sync resumes
            // from that sync id.
            if (syncId != null) prefs.edit { it[ReaderSettingsStore.SYNC_ID_KEY] = syncId } else app.settings().setSyncTime(page.serverUpdateTime)
            // Trace: page 1 with sync id "a" is stored and the loop continues; page 2 without a
            // sync id stores its server time and returns success with all the keys collected.
            if (applied == null || syncId == null) return SyncSuccess(collected.toList())
        }
    }

    companion object {
        /** The server's answer while the account's cards are still being imported. */
        const val IMPORTING_CODE = 202
    }
}
