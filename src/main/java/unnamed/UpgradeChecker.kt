/*
 * The day is saved only after a successful response, so a failed or thrown request is retried on
 * the next call the same day. A successful reply that carries no newer build still marks the day
 * as checked.
 */
package unnamed

import java.time.LocalDate
import kotlinx.coroutines.flow.first
import teltarel.cubox.ink.data.api.UpgradeBean

/** Asks the server whether a build newer than the app's is out, at most once a day (last_update_check_epoch_day). */
class UpgradeChecker(private val container: AppContainer) {

    /** The newer build, or null: none, already checked today, or the server could not be asked. */
    suspend fun fetchUpgrade(): UpgradeBean? {
        val prefs = container.app.prefsHolder()
        val today = LocalDate.now().toEpochDay()
        // today is the day number in the device's default time zone, so the check resets at local
        // midnight.
        if (prefs.data.first()[ReaderSettingsStore.LAST_UPDATE_CHECK_EPOCH_DAY_KEY] == today) return null
        val response = runCatching { container.api().upgrade(appBuild()) }.getOrNull()
        if (response == null || !response.isSuccess) return null
        CursorUtil.update(prefs) { it[ReaderSettingsStore.LAST_UPDATE_CHECK_EPOCH_DAY_KEY] = today }
        return response.data
    }

    private fun appBuild(): Long = container.app.packageManager.getPackageInfo(container.app.packageName, 0).longVersionCode
}
