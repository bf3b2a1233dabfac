/*
 * Polls the sync while a token is stored. It watches the stored token and restarts its loop
 * whenever the token changes.
 */
package unnamed

import android.app.Activity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import teltarel.cubox.ink.CuboxApp

/**
 * The started activity's sync (MainActivity.onStart launches it with id 23, onStop cancels it; [completion] and [id]
 * are the compiled lambda's): while a token is stored, it syncs at once and then every [INTERVAL_MS]; a sign-in
 * while started starts it over.
 */
class SyncRoutine(private val activity: Activity, completion: Continuation<*>?, id: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val container = (activity.application as CuboxApp).container
        // The same token repeated does not restart the loop. A new token cancels the running loop,
        // including a delay in progress, and starts a fresh one, so signing out (a blank token)
        // stops syncing at once.
        container.app.prefsHolder().data.map { it[ReaderSettingsStore.TOKEN_KEY] }.distinctUntilChanged().collectLatest { token ->
            while (!token.isNullOrBlank()) {
                // A failed sync comes back as a result rather than an exception, so the loop keeps
                // its rhythm.
                container.syncManager().sync(SyncMode.FOREGROUND)
                // The wait comes after each sync, so the interval runs from the end of one sync to
                // the start of the next.
                delay(INTERVAL_MS)
            }
        }
    }

    companion object {
        /**
         * 15 × 60 × 1000 = 900,000 ms, or 15 minutes.
         */
        const val INTERVAL_MS = 15 * 60 * 1000L
    }
}
