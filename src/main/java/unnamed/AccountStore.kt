/*
 * Keeps the sign-in token in the preferences DataStore under the key that ReaderSettingsStore
 * defines, so both stores share one value; each call blocks its thread until the DataStore read or
 * edit finishes.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/** The signed-in account's token, where a sign-in stores it (ReaderSettingsStore.TOKEN_KEY); read without suspending. */
class AccountStore(private val prefs: DataStore<Preferences>) {

    /** The token, or null when signed out. */
    fun token(): String? = runBlocking { prefs.data.first()[ReaderSettingsStore.TOKEN_KEY] }

    /** Stores a token, or removes it when null. */
    fun setToken(token: String?) {
        runBlocking {
            // Removing the key on null, rather than storing a value, makes token() return null
            // afterwards.
            prefs.edit { if (token == null) it.remove(ReaderSettingsStore.TOKEN_KEY) else it[ReaderSettingsStore.TOKEN_KEY] = token }
        }
    }
}
