/*
 * How a sync ended, as a closed set: success with its warm-up keys, still importing, or failure
 * with a code and message.
 */
package unnamed

/** How a sync ended: [SyncSuccess], [SyncImporting] (the server is still importing the account's cards) or [SyncFailure]. */
sealed class SyncResult

/** The sync applied the server's changes; [warmupKeys] are the keys of the new or renamed articles it handed on. */
data class SyncSuccess(val warmupKeys: List<String>) : SyncResult()

/**
 * Carries no data, because the server's importing answer has no detail beyond its code.
 */
object SyncImporting : SyncResult()

/** The server refused the sync with [code] and [message], or the request failed (code -1, the error's message). */
data class SyncFailure(val code: Int, val message: String) : SyncResult()
