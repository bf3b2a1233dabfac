/*
 * Warms the article resource cache in two phases. It first catches up on a count of keys left over
 * from an earlier run by rebuilding keys from the stored cards. It then takes each batch of keys
 * that syncs send through a channel and fetches them one by one on the IO dispatcher. A preference
 * counter records how many fetches are still owed and is decremented after every key. A shared
 * atomic flag lets only one instance consume the channel at a time.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import teltarel.cubox.ink.CuboxApp
import teltarel.cubox.ink.data.db.entities.CardEntity

/**
 * The start's routine (MainActivity.onStart launches it as `StartupRoutine(2, null, 1)`: the compiled lambda's arity,
 * completion and id): the sync's article warm-up. It feeds the article resource cache (CoroutineBlock label 5) with the
 * keys each sync hands on, for as long as the app runs; article_warmup_pending counts those not fetched yet, and when
 * some are owed from an earlier run, the recent cards' articles are fetched first (label 5 skips those cached).
 */
class StartupRoutine(arity: Int, completion: Continuation<*>?, id: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without an application container nothing can be fetched, so the routine ends at once.
        val container = CuboxApp.instance?.container ?: return
        // If another launch already holds the flag, this one returns at once. That first launch
        // keeps looping on the channel until it is cancelled, so later starts do nothing while it
        // lives.
        if (!running.compareAndSet(false, true)) return
        // The flag is cleared in finally, so that after a cancellation, for example when the scope
        // ends, a later launch can take over the channel.
        try {
            if ((container.app.prefsHolder().data.first()[ReaderSettingsStore.ARTICLE_WARMUP_PENDING_KEY] ?: 0) > 0) {
                val user = container.settings().settingsSource.first()
                @Suppress("UNCHECKED_CAST")
                val cards = RoomUtils.execute(CardNavigationHandler(16), container.database().cardDao().db, true, false) as List<CardEntity>
                // Cards without an article name, or with a name that is blank after trimming, give
                // no key. Each remaining name is combined with the signed-in account's id and
                // scope into a cache key.
                warm(container, cards.mapNotNull { card ->
                    card.articleName?.trim()?.takeIf { it.isNotEmpty() }?.let { ObserverUtils.buildKey(user.accountId, user.accountScope, it) }
                })
                // Once the catch-up pass is done, the owed count is set to 0, whatever the per-key
                // decrements left behind.
                container.app.prefsHolder().edit { it[ReaderSettingsStore.ARTICLE_WARMUP_PENDING_KEY] = 0 }
            }
            // Iterating the channel suspends until the next sync sends a batch, and ends only if
            // the channel is closed, so the routine stays on this line for as long as it runs.
            for (keys in container.syncManager().warmupKeys) warm(container, keys)
        } finally {
            running.set(false)
        }
    }

    private suspend fun warm(container: AppContainer, keys: List<String>) {
        for (key in keys) {
            try {
                @Suppress("UNCHECKED_CAST")
                withContext(Dispatchers.IO, CoroutineBlock(container.resourceFetcher.value, key, null, 5) as suspend CoroutineScope.() -> Any?)
            } catch (e: Exception) {
                // Cancellation is rethrown so that stopping the routine works. Any other failure
                // is swallowed, so one bad key does not stop the rest of the batch.
                if (e is CancellationException) throw e
            }
            // The owed count drops by one even when the fetch failed, and never below zero. An
            // owed count of 3 with 3 keys goes 2, 1, 0, and a fourth key still leaves it at 0.
            container.app.prefsHolder().edit { prefs ->
                prefs[ReaderSettingsStore.ARTICLE_WARMUP_PENDING_KEY] = ((prefs[ReaderSettingsStore.ARTICLE_WARMUP_PENDING_KEY] ?: 0) - 1).coerceAtLeast(0)
            }
        }
    }

    companion object {
        /** One warm-up at a time, however many starts launch it. */
        private val running = AtomicBoolean()
    }
}
