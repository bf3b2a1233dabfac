/*
 * Reads and writes a preferences DataStore. settings rebuilds an AppSettings on every emission
 * from the server address (for the region's host), the stored region fields and the environment
 * name. serverUrl takes a blocking one-off snapshot of the address.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import java.net.URI
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * The app settings over the preferences: the chosen region, the server environment, and the server address (a
 * setting, so that a test or the start points the app at a server of its choice).
 */
class SettingsRepository(private val prefs: DataStore<Preferences>) {

    val settings: Flow<AppSettings> = prefs.data.map { appSettings(it) }

    /** The server's base URL, or "" when none is set. */
    fun serverUrl(): String = runBlocking { prefs.data.first()[SERVER_URL_KEY].orEmpty() }

    suspend fun setServerUrl(url: String) {
        prefs.edit { it[SERVER_URL_KEY] = url }
    }

    private fun appSettings(prefs: Preferences): AppSettings {
        val host = hostOf(prefs[SERVER_URL_KEY].orEmpty())
        val code = prefs[ReaderSettingsStore.REGION_CODE_KEY]
        val region = if (code == null) {
            // With no stored region code, the default depends on whether the device language is zh
            // and on the server host.
            Region.defaultFor(Locale.getDefault().language == "zh", host)
        } else {
            Region(
                code,
                prefs[ReaderSettingsStore.REGION_FLAG_KEY].orEmpty(),
                prefs[ReaderSettingsStore.REGION_NAME_EN_KEY].orEmpty(),
                prefs[ReaderSettingsStore.REGION_NAME_CN_KEY].orEmpty(),
                host,
            )
        }
        // An absent or unknown name gives null, and so PROD.
        val environment = ServerEnvironment.entries.firstOrNull { it.name == prefs[ReaderSettingsStore.ENVIRONMENT_KEY] }
        return AppSettings(region, environment ?: ServerEnvironment.PROD)
    }

    companion object {
        @JvmField val SERVER_URL_KEY = stringPreferencesKey("server_url")

        /** The host and port of a server address ("" for none). */
        @JvmStatic
        fun hostOf(url: String): String = if (url.isEmpty()) "" else URI(url).rawAuthority.orEmpty()
    }
}
