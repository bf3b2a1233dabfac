/*
 * Turns each preferences snapshot into a UserInfo of user id and server URL, with a missing key
 * giving an empty string.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/** A map over the preferences flow; id 0 gives the signed-in account ([UserInfo]) of each preferences value. */
class CuboxSettingsSource(private val id: Int, private val upstream: Flow<Preferences>, private val store: ReaderSettingsStore) :
    Flow<UserInfo> {
    override suspend fun collect(collector: FlowCollector<UserInfo>) {
        // Mapping happens inside collect, so every collector subscribes to upstream afresh.
        upstream.map { prefs ->
            UserInfo(
                prefs[ReaderSettingsStore.USER_ID_KEY].orEmpty(),
                prefs[SettingsRepository.SERVER_URL_KEY].orEmpty(),
            )
        }.collect(collector)
    }
}
