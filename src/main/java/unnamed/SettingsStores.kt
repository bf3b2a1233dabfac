/*
 * Returns the same store it is given, unwrapped, so edits through either reference reach the same
 * data.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** The preferences DataStore that a settings store edits. */
object SettingsStores {
    @JvmStatic
    fun of(dataStore: DataStore<Preferences>): DataStore<Preferences> = dataStore
}
