/*
 * Keeps a status switch between two card queries and two counters, and exposes the query result
 * and counter for the current status as lifecycle-scoped state flows. Counters move through
 * compare-and-set loops bounded by zero and a caller-given total. refresh resets them and turns
 * connectivity or a manual sync result into a user-facing string.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import teltarel.cubox.ink.R
import teltarel.cubox.ink.data.db.entities.CardEntity
import java.util.Locale
import unnamed.CardNavigationHandler as QueryCallable
import unnamed.FeedFilter as SyncStatus
import unnamed.SyncMode as SyncTrigger

class SyncViewModel(
    val repository: AppContainer,
) : ViewModel() {
    /**
     * Selected status; only UNREAD picks the first query and unreadCount, and every other value
     * picks the second query and readCount.
     */
    val status = MutableStateFlow(SyncStatus.UNREAD)
    val statusFlow: StateFlow<SyncStatus> = status.asStateFlow()

    val unreadCount = MutableStateFlow(0)
    val readCount = MutableStateFlow(0)

    val unreadBadge = repository.syncManager().state

    /**
     * combine re-emits on any change to status or either query, so switching status picks the
     * other list at once; collection stops 5 s after the last subscriber leaves.
     */
    val unreadCountState = combine(
        status,
        QueryFlows.createFlow(repository.database().cardDao().db, arrayOf("card"), QueryCallable(19)),
        QueryFlows.createFlow(repository.database().cardDao().db, arrayOf("card"), QueryCallable(18))
    ) { current, unread, read ->
        if (current == SyncStatus.UNREAD) unread else read
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = emptyList<CardEntity>()
    )

    val readCountState = combine(
        status,
        unreadCount,
        readCount
    ) { current, unread, read ->
        if (current == SyncStatus.UNREAD) unread else read
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = 0
    )

    init {
        // Launched on construction and cancelled along with viewModelScope.
        viewModelScope.launch(block = StartupBlock(this, null, 4))
    }

    fun setStatus(target: SyncStatus) {
        if (status.value != target) {
            status.value = target
        }
    }

    fun counterFor(target: SyncStatus) = if (target == SyncStatus.UNREAD) unreadCount else readCount

    fun hasCount(target: SyncStatus) = counterFor(target).value > 0

    /**
     * Example: loaded 20, step 20, total 50, pageSize 20 gives 40 < 50 and 39 < 49, so true; with
     * loaded 40, 60 >= 50 returns false.
     */
    fun canLoadMore(target: SyncStatus, step: Int, total: Int, pageSize: Int): Boolean {
        if (total <= 0 || step <= 0 || pageSize <= 0) return false
        val loaded = counterFor(target).value
        val reachedTotal = loaded + step >= total
        if (reachedTotal) return false
        val stillAlive = (loaded + pageSize - 1) < (total - 1)
        return stillAlive
    }

    fun increment(target: SyncStatus, step: Int, total: Int) {
        if (step <= 0 || total <= 0) return
        val counter = counterFor(target)
        while (true) {
            val current = counter.value
            val updated = current + step
            // An increment that would reach or pass total is dropped rather than clamped: current
            // 40, step 20, total 50 leaves 40. compareAndSet retries if another caller changed the
            // value meanwhile.
            val limited = if (updated < total) updated else current
            if (counter.compareAndSet(current, limited)) break
        }
    }

    fun decrement(target: SyncStatus, step: Int, total: Int) {
        if (step <= 0 || total <= 0) return
        val counter = counterFor(target)
        while (true) {
            val current = counter.value
            val updated = current - step
            // Clamps at zero: current 5, step 20 gives 0; total only has to be positive here.
            val limited = if (updated >= 0) updated else 0
            if (counter.compareAndSet(current, limited)) break
        }
    }

    suspend fun refresh(): String? {
        if (!repository.isOnline()) {
            unreadCount.value = 0
            readCount.value = 0
            return repository.getString(R.string.no_network)
        }

        val syncViewModel = repository.syncManager()
        val requestResult = syncViewModel.sync(SyncTrigger.MANUAL)
        unreadCount.value = 0
        readCount.value = 0
        return when (requestResult) {
            is SyncSuccess -> repository.getString(R.string.refresh_success)
            SyncImporting -> repository.getString(R.string.sync_importing)
            is SyncFailure -> {
                val code = requestResult.code
                val message = requestResult.message
                // Only code -1 is checked for network wording; any other code is treated as a
                // server failure.
                val isNetworkIssue = if (code != -1) false else {
                    // Locale.ROOT keeps lowercasing independent of the device language; matching
                    // is by substring, so "Connection timed out" hits two entries.
                    val lowercase = message.lowercase(Locale.ROOT)
                    listOf(
                        "unable to resolve host",
                        "network is unreachable",
                        "failed to connect",
                        "connection refused",
                        "connection reset",
                        "connection timed out",
                        "timeout",
                        "socket",
                        "unknownhost",
                        "no route to host",
                        "ssl",
                        "certificate",
                        "cleartext",
                    ).any { lowercase.contains(it) }
                }

                if (isNetworkIssue) {
                    repository.getString(R.string.no_network)
                } else if (message.isBlank() || message.length > 36) {
                    if (code == -1) repository.getString(R.string.sync_failed_retry)
                    else repository.getString(R.string.sync_failed_code, code)
                } else {
                    message
                }
            }
        }
    }
}
