/*
 * Lets non-suspend code run edit inside a caller's coroutine. The cast transform becomes the
 * edit's block, and the edit starts on the current thread without dispatch; if it suspends,
 * completion is later resumed with the new preferences.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** DataStore's `edit`, called as a suspend lambda's body calls it: with its continuation, returning the result or COROUTINE_SUSPENDED. */
object SettingsWriter {
    @Suppress("UNCHECKED_CAST")
    fun write(dataStore: DataStore<Preferences>, transform: Any, completion: Continuation<Any?>): Any? =
        suspend { dataStore.edit(transform as suspend (MutablePreferences) -> Unit) }
            .startCoroutineUninterceptedOrReturn(completion)
}
