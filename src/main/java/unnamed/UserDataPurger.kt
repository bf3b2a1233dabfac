/*
 * Clears the database and cache through the cleaner first, then removes every preference key
 * outside kept in one update. A key added to preferences later is therefore wiped here unless it
 * is listed in kept.
 */
package unnamed

import teltarel.cubox.ink.CuboxApp

/**
 * Removes the signed-in account's local data on an environment: its database tables, the reader's cache and its
 * preferences (session, sync state, reader settings). The server address, region and environment stay for the next
 * sign-in.
 */
object UserDataPurger {
    private val kept = setOf(
        SettingsRepository.SERVER_URL_KEY,
        ReaderSettingsStore.REGION_CODE_KEY,
        ReaderSettingsStore.REGION_FLAG_KEY,
        ReaderSettingsStore.REGION_NAME_EN_KEY,
        ReaderSettingsStore.REGION_NAME_CN_KEY,
        ReaderSettingsStore.ENVIRONMENT_KEY,
    )

    suspend fun purge(environment: ServerEnvironment) {
        val container = CuboxApp.instance.container
        container.userDataCleaner.value.clear()
        // filter builds a separate list first, so removing keys does not change the collection
        // being looped over.
        CursorUtil.update(container.app.prefsHolder()) { prefs ->
            prefs.asMap().keys.filter { it !in kept }.forEach { prefs.remove(it) }
        }
    }
}
